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

    // ---- home: its data sources, repositories and use cases ----

    // ---- categories: its data sources, repositories and use cases ----

    // ---- backgrounds: its data sources, repositories and use cases ----

    private domain.repository.ScheduleRepository scheduleRepository;

    private domain.repository.CounterRepository counterRepository;

    private domain.repository.ImageRepository imageRepository;

    private analytics.TypefaceRemoteDataSource typefaceRemoteDataSource;

    app.data.local.QuoteBackgroundLocalDataSource quoteBackgroundLocalDataSource() {
        return new app.data.local.QuoteBackgroundLocalDataSource(appDatabase().getQuoteBackgroundDao(), userPreferencesDatabase().categoryStateDao(), new app.prefs.BackgroundPrefs(context()));
    }

    analytics.DownloadDataSource downloadDataSource() {
        return new analytics.DownloadDataSource(remoteDataSource(), context());
    }

    app.data.local.BackgroundSyncLocalDataSource backgroundSyncLocalDataSource() {
        return new app.data.local.BackgroundSyncLocalDataSource(userPreferencesDatabase().favoriteQuoteDao());
    }

    /** One for the app: it keeps the fonts' pending downloads and the fetched font list. */
    synchronized analytics.TypefaceRemoteDataSource typefaceRemoteDataSource() {
        if (typefaceRemoteDataSource == null) {
            typefaceRemoteDataSource = new analytics.TypefaceRemoteDataSource(remoteDataSource(), context());
        }
        return typefaceRemoteDataSource;
    }

    synchronized domain.repository.ScheduleRepository scheduleRepository() {
        if (scheduleRepository == null) {
            scheduleRepository = new app.repository.BackgroundsRepositoryImpl(quoteBackgroundLocalDataSource(), downloadDataSource(), billingService(), context());
        }
        return scheduleRepository;
    }

    synchronized domain.repository.CounterRepository counterRepository() {
        if (counterRepository == null) {
            counterRepository = new app.repository.DownloadRepositoryImpl(downloadDataSource(), quoteBackgroundLocalDataSource(), backgroundSyncLocalDataSource(), remoteDataSource());
        }
        return counterRepository;
    }

    synchronized domain.repository.ImageRepository imageRepository() {
        if (imageRepository == null) {
            imageRepository = new app.repository.TextAppearanceRepositoryImpl(new app.data.local.AppearanceRepository(new app.prefs.TextStylePreferences(context()),
                    new app.prefs.TextAppearancePrefs(context()), new app.prefs.FontPreferences(context()), context()), typefaceRemoteDataSource());
        }
        return imageRepository;
    }

    app.usecase.backgrounds.GetAllBackgroundsUseCase getAllBackgroundsUseCase() {
        return new app.usecase.backgrounds.GetAllBackgroundsUseCase(scheduleRepository());
    }

    app.usecase.backgrounds.GetBackgroundUseCase getBackgroundUseCase() {
        return new app.usecase.backgrounds.GetBackgroundUseCase(scheduleRepository());
    }

    app.usecase.backgrounds.GetSelectedQuoteBackgroundUseCase getSelectedQuoteBackgroundUseCase() {
        return new app.usecase.backgrounds.GetSelectedQuoteBackgroundUseCase(scheduleRepository());
    }

    app.usecase.backgrounds.UpdateBackgroundUseCase updateBackgroundUseCase() {
        return new app.usecase.backgrounds.UpdateBackgroundUseCase(scheduleRepository());
    }

    app.usecase.backgrounds.UploadBackgroundUseCase uploadBackgroundUseCase() {
        return new app.usecase.backgrounds.UploadBackgroundUseCase(scheduleRepository());
    }

    app.usecase.backgrounds.DownloadBackgroundUseCase downloadBackgroundUseCase() {
        return new app.usecase.backgrounds.DownloadBackgroundUseCase(counterRepository());
    }

    app.usecase.backgrounds.IsThumbnailDownloadIdUseCase isThumbnailDownloadIdUseCase() {
        return new app.usecase.backgrounds.IsThumbnailDownloadIdUseCase(counterRepository());
    }

    app.editbackground.GetTextAppearanceUseCase getTextAppearanceUseCase() {
        return new app.editbackground.GetTextAppearanceUseCase(imageRepository());
    }

    app.editbackground.SaveTextAppearanceUseCase saveTextAppearanceUseCase() {
        return new app.editbackground.SaveTextAppearanceUseCase(imageRepository());
    }

    app.editbackground.GetAvailableColorsUseCase getAvailableColorsUseCase() {
        return new app.editbackground.GetAvailableColorsUseCase(imageRepository());
    }

    app.editbackground.GetAvailableFontsUseCase getAvailableFontsUseCase() {
        return new app.editbackground.GetAvailableFontsUseCase(imageRepository());
    }

    app.editbackground.GetAvailableDownloadableTypefacesUseCase getAvailableDownloadableTypefacesUseCase() {
        return new app.editbackground.GetAvailableDownloadableTypefacesUseCase(imageRepository());
    }

    app.editbackground.GetAvailableTextSizesUseCase getAvailableTextSizesUseCase() {
        return new app.editbackground.GetAvailableTextSizesUseCase(imageRepository());
    }

    app.editbackground.SelectTypefaceUseCase selectTypefaceUseCase() {
        return new app.editbackground.SelectTypefaceUseCase(imageRepository());
    }


    // ---- share: its data sources, repositories and use cases ----

    // ---- reminders: its data sources, repositories and use cases ----
    private volatile domain.repository.ProfileRepository profileRepository;

    synchronized domain.repository.ProfileRepository profileRepository() {
        if (profileRepository == null) {
            profileRepository = new app.repository.RemindersRepositoryImpl(
                    new app.data.local.RemindersLocalDataSource(userPreferencesDatabase().userCategoryDao(), userPreferencesDatabase().backgroundStateDao()),
                    new app.data.local.TemporaryReminderLocalDataSource(userPreferencesDatabase().backgroundImageVersionsDao()),
                    new ResourceDataSource(context()));
        }
        return profileRepository;
    }

    private volatile domain.repository.FlagRepository flagRepository;

    synchronized domain.repository.FlagRepository flagRepository() {
        if (flagRepository == null) {
            flagRepository = new app.repository.TroubleshootingRepositoryImpl(context(),
                    new app.data.local.TroubleshootingRepository(new app.prefs.TroubleshootingPreferences(context()), remoteDataSource()));
        }
        return flagRepository;
    }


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
