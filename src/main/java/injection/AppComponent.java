package injection;

import android.app.Application;
import android.content.Context;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.MapBuilder;

import workers.AppWorkerFactory;

import analytics.AnalyticsTracker;
import analytics.EventLoggerRepository;
import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.data.local.AnalyticsLogger;
import app.data.local.AppConfigSettings;
import app.di.providers.AppsFlyerLibProvider;
import app.di.providers.FirebaseAnalyticsProvider;
import app.di.providers.QuoteDatabaseProvider;
import app.di.providers.UserPreferencesDatabaseProvider;
import app.remote.RemoteDataSource;
import app.repository.AnalyticsRepositoryImpl;
import app.repository.AppSettingsRepositoryImpl;
import billing.BillingService;
import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;
import com.norsavan.affirmations.data.source.local.db.quote.AppDatabase;
import domain.repository.AppStateRepository;

import app.data.local.ResourceDataSource;
import app.data.local.WidgetSettingsRepository;
import app.prefs.AppPrefs;
import app.repository.WidgetRepositoryImpl;
import app.widget.usecases.SetNewQuoteToAllWidgetsUseCase;
import com.norsavan.affirmations.data.widget.WidgetUpdateSchedulerWorker;
import domain.repository.HistoryRepository;
import widget.scheduler.WidgetScheduler;

/**
 * The app's singleton component, written out by hand in the form Hilt generates: it holds the
 * application-wide objects (databases, preferences, data sources, repositories) once each, builds the
 * use cases that need them, and hands out the builder of the activity-retained component.
 */
public final class AppComponent implements HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    private final ApplicationContextModule applicationContextModule;

    private final AppComponent singletonC = this;

    AppComponent(Application application) {
        this.applicationContextModule = new ApplicationContextModule(application);
    }

    Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    void injectApplication(InjectionApplication application) {
        // ---- start: MainApp's fields ----

    }

    /**
     * The worker factory WorkManager gets from MainApp: one creator per worker class of the app.
     */
    AppWorkerFactory appWorkerFactory() {
        return new AppWorkerFactory(MapBuilder.<String, AppWorkerFactory.WorkerCreator>newMapBuilder(1)
                // widget-sync: the widget's periodic refresh (E14)
                .put(WidgetUpdateSchedulerWorker.class.getName(), (appContext, params) ->
                        new WidgetUpdateSchedulerWorker(appContext, params, new SetNewQuoteToAllWidgetsUseCase(widgetRepository())))
                // ---- start workers ----

                // ---- quotes workers ----

                // ---- home workers ----

                // ---- categories workers ----

                // ---- backgrounds workers ----

                // ---- share workers ----

                // ---- reminders workers ----

                // ---- onboarding workers ----

                .build());
    }

    // widget-sync: the widget repository (ids, refresh period, how-to tutorial)
    private volatile HistoryRepository widgetRepository;

    HistoryRepository widgetRepository() {
        if (widgetRepository == null) {
            widgetRepository = new WidgetRepositoryImpl(new WidgetSettingsRepository(new AppPrefs(context()), new WidgetScheduler(context())),
                    new ResourceDataSource(context()), context());
        }
        return widgetRepository;
    }

    // ---- shared: the objects that every area uses, made once ----
    private AppDatabase appDatabase;

    private UserPreferencesDatabase userPreferencesDatabase;

    private AppStateRepository appStateRepository;

    private EventLoggerRepository eventLoggerRepository;

    private BillingService billingService;

    private RemoteDataSource remoteDataSource;

    synchronized AppDatabase appDatabase() {
        if (appDatabase == null) {
            appDatabase = QuoteDatabaseProvider.provideQuoteDatabase(context());
        }
        return appDatabase;
    }

    synchronized UserPreferencesDatabase userPreferencesDatabase() {
        if (userPreferencesDatabase == null) {
            userPreferencesDatabase = UserPreferencesDatabaseProvider.provideUserPreferencesDatabase(context());
        }
        return userPreferencesDatabase;
    }

    AppConfigSettings appConfigSettings() {
        return new AppConfigSettings(new AppPrefs(context()));
    }

    synchronized AppStateRepository appStateRepository() {
        if (appStateRepository == null) {
            appStateRepository = new AppSettingsRepositoryImpl(appConfigSettings(), new ResourceDataSource(context()));
        }
        return appStateRepository;
    }

    synchronized EventLoggerRepository eventLoggerRepository() {
        if (eventLoggerRepository == null) {
            eventLoggerRepository = new AnalyticsRepositoryImpl(new AnalyticsLogger(), new AnalyticsTracker(
                    FirebaseAnalyticsProvider.provideFirebaseAnalytics(context()), context(), AppsFlyerLibProvider.provideAppsFlyerLib()));
        }
        return eventLoggerRepository;
    }

    LogEventUseCase logEventUseCase() {
        return new LogEventUseCase(eventLoggerRepository());
    }

    SetCurrentScreenUseCase setCurrentScreenUseCase() {
        return new SetCurrentScreenUseCase(eventLoggerRepository());
    }

    synchronized BillingService billingService() {
        if (billingService == null) {
            billingService = new BillingService(context(), new ResourceDataSource(context()));
        }
        return billingService;
    }

    synchronized RemoteDataSource remoteDataSource() {
        if (remoteDataSource == null) {
            remoteDataSource = new RemoteDataSource();
        }
        return remoteDataSource;
    }

    // ---- start: its data sources, repositories and use cases ----

    // ---- quotes: its data sources, repositories and use cases ----
    private domain.repository.CatalogRepository catalogRepository;

    /**
     * Quotes, favourites, history and own quotes: the shipped quotes and the user's flags and own
     * quotes, with the categories' stores for the names of own quotes' categories.
     */
    synchronized domain.repository.CatalogRepository catalogRepository() {
        if (catalogRepository == null) {
            UserPreferencesDatabase preferences = userPreferencesDatabase();
            catalogRepository = new app.repository.QuotesRepositoryImpl(
                    new app.data.local.QuoteLocalDataSource(app.di.providers.QuoteGroupDaoProvider.provideQuoteGroupDao(appDatabase()),
                            app.di.providers.YourQuotesDaoProvider.provideYourQuotesDao(preferences), new app.prefs.QuotePrefs(context())),
                    new app.data.local.YourQuoteLocalDataSource(app.di.providers.UserPreferencesRepositoryProvider.provideUserPreferencesRepository(preferences),
                            app.di.providers.YourQuotesDaoProvider.provideYourQuotesDao(preferences)),
                    new app.data.local.CategoryLocalDataSource(app.di.providers.CategoryDaoProvider.provideCategoryDao(appDatabase()),
                            app.di.providers.ReminderDaoProvider.provideReminderDao(preferences), new app.prefs.CategoryPrefs(context())),
                    new app.data.local.UserCategoryLocalDataSource(app.di.providers.DailyQuoteDaoProvider.provideDailyQuoteDao(preferences),
                            app.di.providers.ReminderDaoProvider.provideReminderDao(preferences)));
        }
        return catalogRepository;
    }

    favourite.AllFavouritesUseCase allFavouritesUseCase() {
        return new favourite.AllFavouritesUseCase(catalogRepository());
    }

    favourite.UnfavouriteAllUseCase unfavouriteAllUseCase() {
        return new favourite.UnfavouriteAllUseCase(catalogRepository());
    }

    favourites.UpdateFavouriteStatusUseCase updateFavouriteStatusUseCase() {
        return new favourites.UpdateFavouriteStatusUseCase(catalogRepository());
    }

    app.usecases.history.AddToHistoryUseCase addToHistoryUseCase() {
        return new app.usecases.history.AddToHistoryUseCase(catalogRepository());
    }

    app.usecases.history.GetAllHistoryUseCase getAllHistoryUseCase() {
        return new app.usecases.history.GetAllHistoryUseCase(catalogRepository());
    }

    app.usecases.history.DeleteHistoryUseCase deleteHistoryUseCase() {
        return new app.usecases.history.DeleteHistoryUseCase(catalogRepository());
    }

    app.usecases.history.DeleteAllHistoryUseCase deleteAllHistoryUseCase() {
        return new app.usecases.history.DeleteAllHistoryUseCase(catalogRepository());
    }

    yourquotes.GetYourQuotesUseCase getYourQuotesUseCase() {
        return new yourquotes.GetYourQuotesUseCase(catalogRepository());
    }

    app.usecase.quotes.GetYourQuoteUseCase getYourQuoteUseCase() {
        return new app.usecase.quotes.GetYourQuoteUseCase(catalogRepository());
    }

    app.usecase.quotes.CreateYourQuoteUseCase createYourQuoteUseCase() {
        return new app.usecase.quotes.CreateYourQuoteUseCase(catalogRepository());
    }

    app.usecase.quotes.EditYourQuoteUseCase editYourQuoteUseCase() {
        return new app.usecase.quotes.EditYourQuoteUseCase(catalogRepository());
    }

    app.quote.usecase.DeleteYourQuoteUseCase deleteYourQuoteUseCase() {
        return new app.quote.usecase.DeleteYourQuoteUseCase(catalogRepository());
    }

    app.quote.usecase.DeleteYourQuotesUseCase deleteYourQuotesUseCase() {
        return new app.quote.usecase.DeleteYourQuotesUseCase(catalogRepository());
    }

    app.quote.usecase.IsAnyOfYourQuotesStoredUseCase isAnyOfYourQuotesStoredUseCase() {
        return new app.quote.usecase.IsAnyOfYourQuotesStoredUseCase(catalogRepository());
    }

    app.quote.usecase.ClearDisplayedStatusUseCase clearDisplayedStatusUseCase() {
        return new app.quote.usecase.ClearDisplayedStatusUseCase(catalogRepository());
    }

    quote.SearchQuotesUseCase searchQuotesUseCase() {
        return new quote.SearchQuotesUseCase();
    }


    // ---- home: its data sources, repositories and use cases ----

    // ---- categories: its data sources, repositories and use cases ----
    private volatile domain.repository.ContentRepository contentRepository;

    app.data.local.CategoryLocalDataSource categoryLocalDataSource() {
        return new app.data.local.CategoryLocalDataSource(appDatabase().getCategoryDao(), userPreferencesDatabase().backgroundStateDao(),
                new app.prefs.CategoryPrefs(context()));
    }

    app.data.local.UserCategoryLocalDataSource userCategoryLocalDataSource() {
        return new app.data.local.UserCategoryLocalDataSource(userPreferencesDatabase().reminderDao(), userPreferencesDatabase().backgroundStateDao());
    }

    synchronized domain.repository.ContentRepository contentRepository() {
        if (contentRepository == null) {
            contentRepository = new app.repository.CategoryRepositoryImpl(categoryLocalDataSource(), userCategoryLocalDataSource(),
                    new analytics.StringLookup(remoteDataSource()), new ResourceDataSource(context()), billingService(),
                    new app.data.local.YourQuoteLocalDataSource(userPreferencesDatabase().temporaryReminderDao(), userPreferencesDatabase().yourQuoteDao()));
        }
        return contentRepository;
    }

    // ---- backgrounds: its data sources, repositories and use cases ----

    // ---- share: its data sources, repositories and use cases ----

    // ---- reminders: its data sources, repositories and use cases ----

    // ---- onboarding: its data sources, repositories and use cases ----

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(singletonC);
    }

    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponent singletonC;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(AppComponent singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonC, savedStateHandleHolder);
        }
    }
}
