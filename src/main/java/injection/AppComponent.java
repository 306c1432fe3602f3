/*
 * Wires the whole app by hand around one rule: repositories, databases and a few services are made
 * on first request by synchronized getters and kept for the component's life, while use cases,
 * view models, AppConfigSettings and most data sources are new on each call. Getters call one
 * another, so one request can build a chain; for example mainViewModel pulls getHomeItemsUseCase,
 * which builds catalogRepository, which opens both databases. The component injects MainApp, the
 * home-screen widget and the alarm receiver, builds workers through appWorkerFactory, and passes
 * itself to the retained-component builder so lower components share its cached objects.
 */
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

import analytics.StoreWriter;
import app.data.local.FeedbackLocalDataSource;
import app.data.local.ShareIntentLauncher;
import app.di.providers.ReviewManagerFactory;
import app.di.providers.ReviewManagerProvider;
import app.prefs.FeedbackPrefs;
import app.repository.FeedbackRepositoryImpl;
import app.repository.NetPromoterScoreRepositoryImpl;
import app.repository.ReviewRepositoryImpl;
import app.repository.ShareRepositoryImpl;
import domain.repository.ActivityRepository;
import domain.repository.NotificationRepository;
import domain.repository.PreferenceRepository;
import domain.repository.UriRepository;
import review.PlayReviewService;
import app.data.local.BitmapShareHelper;
import app.repository.ScreenshotRepositoryImpl;
import app.repository.WallpaperRepositoryImpl;
import domain.repository.ViewRepository;
import domain.repository.WallpaperRepository;

/**
 * The app's singleton component, written out by hand in the form Hilt generates: it holds the
 * application-wide objects (databases, preferences, data sources, repositories) once each, builds the
 * use cases that need them, and hands out the builder of the activity-retained component.
 */
public final class AppComponent implements dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.flags.FragmentGetContextFix.FragmentGetContextFixEntryPoint,
        // ---- start entry points ----

        // ---- quotes entry points ----

        // ---- home entry points ----

        // ---- categories entry points ----
        widget.base.QuotesWidgetInjector,

        // ---- backgrounds entry points ----

        // ---- share entry points ----

        // ---- reminders entry points ----
        com.norsavan.affirmations.util.AlarmReceiverInjector,

        // ---- onboarding entry points ----

        HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint {
    /**
     * Holds the Application; context() reads it back, so every object built here gets the
     * application context and none holds an activity.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self reference handed to the retained-component builder, so components below share this
     * instance's cached objects.
     */
    private final AppComponent singletonC = this;

    /**
     * Only wraps the application; databases and repositories are built later, on first request.
     */
    AppComponent(Application application) {
        this.applicationContextModule = new ApplicationContextModule(application);
    }

    /**
     * Returns the Application held by the module on every call, never an activity context.
     */
    Context context() {
        return ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule);
    }

    /**
     * Casts to MainApp, so an InjectionApplication of any other class fails with
     * ClassCastException before any field is set.
     */
    void injectApplication(InjectionApplication application) {
        // ---- start: MainApp's fields ----
        com.norsavan.affirmations.MainApp mainApp = (com.norsavan.affirmations.MainApp) application;
        // A new factory each call, but the workers it makes reuse this component's cached
        // repositories.
        mainApp.workerFactory = appWorkerFactory();
        // Screen-mode use case over the shared app-state repository, built once per injection.
        mainApp.screenMode = new usecases.GetScreenModeUseCase(appStateRepository());

    }

    /**
     * The worker factory WorkManager gets from MainApp: one creator per worker class of the app.
     */
    AppWorkerFactory appWorkerFactory() {
        // Maps each worker's class name to a lambda that builds that worker. The getters inside
        // the lambdas run only when a worker is made, so building the factory itself opens no
        // database; a QuotesMigrationWorker, for example, only then triggers catalogRepository and
        // with it both databases. The 1 given to newMapBuilder is just a size hint; six entries
        // follow.
        return new AppWorkerFactory(MapBuilder.<String, AppWorkerFactory.WorkerCreator>newMapBuilder(1)
                // widget-sync: the widget's periodic refresh
                .put(WidgetUpdateSchedulerWorker.class.getName(), (appContext, params) ->
                        new WidgetUpdateSchedulerWorker(appContext, params, new SetNewQuoteToAllWidgetsUseCase(widgetRepository())))
                // ---- start workers ----
                .put(com.norsavan.affirmations.data.sync.SyncWorker.class.getName(), (appContext, params) ->
                        new com.norsavan.affirmations.data.sync.SyncWorker(appContext, params, remoteDataSource(), backgroundSyncLocalDataSource(),
                                downloadDataSource(), quoteBackgroundLocalDataSource(), typefaceRemoteDataSource()))
                .put(com.norsavan.affirmations.data.migration.BackgroundMigrationWorker.class.getName(), (appContext, params) ->
                        new com.norsavan.affirmations.data.migration.BackgroundMigrationWorker(appContext, params, scheduleRepository()))
                .put(com.norsavan.affirmations.data.migration.CategoriesMigrationWorker.class.getName(), (appContext, params) ->
                        new com.norsavan.affirmations.data.migration.CategoriesMigrationWorker(appContext, params, contentRepository(), themeRepository()))
                .put(com.norsavan.affirmations.data.migration.QuotesMigrationWorker.class.getName(), (appContext, params) ->
                        new com.norsavan.affirmations.data.migration.QuotesMigrationWorker(appContext, params, catalogRepository()))
                .put(com.norsavan.affirmations.data.migration.ReminderMigrationWorker.class.getName(), (appContext, params) ->
                        new com.norsavan.affirmations.data.migration.ReminderMigrationWorker(appContext, params, profileRepository(), sessionRepository(), contentRepository()))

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

    /**
     * Built on first call from the application context; later calls return the same object. It is
     * stored as a HistoryRepository although it is a WidgetRepositoryImpl, and the widget use
     * cases, the widget worker and category selection all get it through this getter.
     */
    synchronized HistoryRepository widgetRepository() {
        if (widgetRepository == null) {
            widgetRepository = new WidgetRepositoryImpl(new WidgetSettingsRepository(new AppPrefs(context()), new WidgetScheduler(context())),
                    new ResourceDataSource(context()), context());
        }
        return widgetRepository;
    }

    // ---- shared: the objects that every area uses, made once ----
    private AppDatabase appDatabase;

    /**
     * These cached fields, like appDatabase above, start null and are filled by their getters;
     * reading a field directly before its getter has run gives null, so go through the getter.
     */
    private UserPreferencesDatabase userPreferencesDatabase;

    private AppStateRepository appStateRepository;

    private EventLoggerRepository eventLoggerRepository;

    private BillingService billingService;

    private RemoteDataSource remoteDataSource;

    /**
     * Synchronized on this component, so concurrent first calls still make one database; Java
     * locks are reentrant, so getters like catalogRepository that call this from inside their own
     * synchronized body do not block.
     */
    synchronized AppDatabase appDatabase() {
        if (appDatabase == null) {
            appDatabase = QuoteDatabaseProvider.provideQuoteDatabase(context());
        }
        return appDatabase;
    }

    /**
     * Same once-only rule as appDatabase; its DAOs feed the catalog, category, background and
     * reminder stores.
     */
    synchronized UserPreferencesDatabase userPreferencesDatabase() {
        if (userPreferencesDatabase == null) {
            userPreferencesDatabase = UserPreferencesDatabaseProvider.provideUserPreferencesDatabase(context());
        }
        return userPreferencesDatabase;
    }

    /**
     * Not cached: each call wraps a new AppPrefs, so appStateRepository, extensionRepository,
     * preferenceRepository and activityRepository each hold their own AppConfigSettings.
     */
    AppConfigSettings appConfigSettings() {
        return new AppConfigSettings(new AppPrefs(context()));
    }

    /**
     * Cached; backs the screen-mode, tutorial, hint, home-dialog and subscription-screen use
     * cases, so they all see one instance.
     */
    synchronized AppStateRepository appStateRepository() {
        if (appStateRepository == null) {
            appStateRepository = new AppSettingsRepositoryImpl(appConfigSettings(), new ResourceDataSource(context()));
        }
        return appStateRepository;
    }

    /**
     * Cached analytics repository combining a logger with a tracker built from Firebase Analytics
     * and AppsFlyer; both context() calls give the same application.
     */
    synchronized EventLoggerRepository eventLoggerRepository() {
        if (eventLoggerRepository == null) {
            eventLoggerRepository = new AnalyticsRepositoryImpl(new AnalyticsLogger(), new AnalyticsTracker(
                    FirebaseAnalyticsProvider.provideFirebaseAnalytics(context()), context(), AppsFlyerLibProvider.provideAppsFlyerLib()));
        }
        return eventLoggerRepository;
    }

    /**
     * A new use case per call; every one shares the cached event-logger repository, as does
     * setCurrentScreenUseCase below.
     */
    LogEventUseCase logEventUseCase() {
        return new LogEventUseCase(eventLoggerRepository());
    }

    SetCurrentScreenUseCase setCurrentScreenUseCase() {
        return new SetCurrentScreenUseCase(eventLoggerRepository());
    }

    /**
     * One BillingService per component, shared by the subscription, category, backgrounds and
     * net-promoter-score repositories.
     */
    synchronized BillingService billingService() {
        if (billingService == null) {
            billingService = new BillingService(context(), new ResourceDataSource(context()));
        }
        return billingService;
    }

    /**
     * Takes no arguments; cached so sync, downloads, fonts, feedback, store writes and
     * troubleshooting all use one instance.
     */
    synchronized RemoteDataSource remoteDataSource() {
        if (remoteDataSource == null) {
            remoteDataSource = new RemoteDataSource();
        }
        return remoteDataSource;
    }

    // ---- start: its data sources, repositories and use cases ----
    // No module disables Hilt's fragment getContext() fix, so the set is empty (the fix is on).
    @Override
    public java.util.Set<Boolean> getDisableFragmentGetContextFix() {
        return java.util.Collections.emptySet();
    }

    private domain.repository.ExtensionRepository extensionRepository;

    /**
     * Cached SettingsRepositoryImpl over its own AppConfigSettings and a resource source.
     */
    synchronized domain.repository.ExtensionRepository extensionRepository() {
        if (extensionRepository == null) {
            extensionRepository = new app.repository.SettingsRepositoryImpl(appConfigSettings(), new ResourceDataSource(context()));
        }
        return extensionRepository;
    }

    private domain.repository.SubscriptionRepository subscriptionRepository;

    /**
     * Calls billingService and eventLoggerRepository while holding this component's lock; both
     * take the same lock, which Java allows on reentry.
     */
    synchronized domain.repository.SubscriptionRepository subscriptionRepository() {
        if (subscriptionRepository == null) {
            subscriptionRepository = new subscription.data.SubscriptionRepositoryImpl(billingService(),
                    new subscription.store.SubscriptionDataStore(context()), eventLoggerRepository());
        }
        return subscriptionRepository;
    }

    /**
     * This and the two subscription use cases below are new per call over the one cached
     * repository.
     */
    subscription.usecase.GetPurchasedSubscriptionUseCase getPurchasedSubscriptionUseCase() {
        return new subscription.usecase.GetPurchasedSubscriptionUseCase(subscriptionRepository());
    }

    subscription.usecase.IsSubscriptionValidUseCase isSubscriptionValidUseCase() {
        return new subscription.usecase.IsSubscriptionValidUseCase(subscriptionRepository());
    }

    subscription.usecase.IsSubscriptionValidFlowUseCase isSubscriptionValidFlowUseCase() {
        return new subscription.usecase.IsSubscriptionValidFlowUseCase(subscriptionRepository());
    }

    /**
     * A new observer each call, with init, validate and destroy use cases over the same
     * repository; two observers built separately share the repository but not the use-case
     * instances.
     */
    com.norsavan.subscription.presentation.observer.SubscriptionLifecycleObserver subscriptionLifecycleObserver() {
        return new com.norsavan.subscription.presentation.observer.SubscriptionLifecycleObserver(
                new subscription.usecase.InitSubscriptionUseCase(subscriptionRepository()),
                new subscription.usecase.ValidateSubscriptionUseCase(subscriptionRepository()),
                new subscription.usecase.DestroySubscriptionUseCase(subscriptionRepository()));
    }

    /**
     * Both the setter here and showSubscriptionScreenUseCase below go through appStateRepository,
     * so a value set by one is what the other reads.
     */
    preferences.SetShowSubscriptionScreenUseCase setShowSubscriptionScreenUseCase() {
        return new preferences.SetShowSubscriptionScreenUseCase(appStateRepository());
    }

    paywall.ShowSubscriptionScreenUseCase showSubscriptionScreenUseCase() {
        return new paywall.ShowSubscriptionScreenUseCase(appStateRepository());
    }

    private domain.repository.ThemeRepository themeRepository;

    /**
     * Cached OnboardingRepositoryImpl over onboarding prefs; the done, position and mark-done use
     * cases all read and write it.
     */
    synchronized domain.repository.ThemeRepository themeRepository() {
        if (themeRepository == null) {
            themeRepository = new app.repository.OnboardingRepositoryImpl(
                    new app.data.local.OnboardingSettings(new app.prefs.OnboardingPrefs(context())));
        }
        return themeRepository;
    }

    /**
     * Onboarding use cases, new each call over the cached theme repository.
     */
    onboarding.IsOnboardingDoneUseCase isOnboardingDoneUseCase() {
        return new onboarding.IsOnboardingDoneUseCase(themeRepository());
    }

    onboarding.GetOnboardingPositionUseCase getOnboardingPositionUseCase() {
        return new onboarding.GetOnboardingPositionUseCase(themeRepository());
    }

    onboarding.SetOnboardingPositionUseCase setOnboardingPositionUseCase() {
        return new onboarding.SetOnboardingPositionUseCase(themeRepository());
    }

    /**
     * Needs both the app-state and analytics repositories; new each call.
     */
    usecases.IncrementNumberOfAppOpeningsUseCase incrementNumberOfAppOpeningsUseCase() {
        return new usecases.IncrementNumberOfAppOpeningsUseCase(appStateRepository(), eventLoggerRepository());
    }

    // One app-open ad manager for the app, so a loaded ad is kept (4 h) across splash screens.
    private ads.appopen.AppOpenAdManager appOpenAdManager;

    /**
     * Built by the AdUnitIds Kotlin object, reached through INSTANCE from Java, on the first call
     * and reused after.
     */
    synchronized ads.appopen.AppOpenAdManager appOpenAdManager() {
        if (appOpenAdManager == null) {
            appOpenAdManager = ads.appopen.AdUnitIds.INSTANCE.createAd(context());
        }
        return appOpenAdManager;
    }

    // ---- quotes: its data sources, repositories and use cases ----
    private domain.repository.CatalogRepository catalogRepository;

    /**
     * Quotes, favourites, history and own quotes: the shipped quotes and the user's flags and own
     * quotes, with the categories' stores for the names of own quotes' categories.
     */
    synchronized domain.repository.CatalogRepository catalogRepository() {
        // Built once; the local variable fetches the preferences database a single time for all
        // four data sources, while appDatabase() supplies the quote-group and category DAOs.
        if (catalogRepository == null) {
            UserPreferencesDatabase preferences = userPreferencesDatabase();
            // The four local sources are made only here, so no other object in this component
            // shares these instances.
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

    /**
     * Favourites use cases: a new one per call over the cached catalog repository.
     */
    favourite.AllFavouritesUseCase allFavouritesUseCase() {
        return new favourite.AllFavouritesUseCase(catalogRepository());
    }

    favourite.UnfavouriteAllUseCase unfavouriteAllUseCase() {
        return new favourite.UnfavouriteAllUseCase(catalogRepository());
    }

    favourites.UpdateFavouriteStatusUseCase updateFavouriteStatusUseCase() {
        return new favourites.UpdateFavouriteStatusUseCase(catalogRepository());
    }

    /**
     * History use cases all go through the same catalog repository instance, so what one adds the
     * others see.
     */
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

    /**
     * Own-quote use cases, spread over several packages, share the catalog repository too.
     */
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

    /**
     * Takes no repository; a new instance each call.
     */
    quote.SearchQuotesUseCase searchQuotesUseCase() {
        return new quote.SearchQuotesUseCase();
    }


    // ---- home: its data sources, repositories and use cases ----
    usecases.GetTutorialDetailsUseCase getTutorialDetailsUseCase() {
        // Tutorial and hint use cases, each new per call over appStateRepository.
        return new usecases.GetTutorialDetailsUseCase(appStateRepository());
    }

    usecases.MarkTutorialAsShownUseCase markTutorialAsShownUseCase() {
        return new usecases.MarkTutorialAsShownUseCase(appStateRepository());
    }

    usecases.SkipTutorialUseCase skipTutorialUseCase() {
        return new usecases.SkipTutorialUseCase(appStateRepository());
    }

    usecases.SetInactivityTimeForHintUseCase setInactivityTimeForHintUseCase() {
        return new usecases.SetInactivityTimeForHintUseCase(appStateRepository());
    }

    usecases.ShowSwitchNotShowScrollHintDialogUseCase showSwitchNotShowScrollHintDialogUseCase() {
        return new usecases.ShowSwitchNotShowScrollHintDialogUseCase(appStateRepository());
    }

    /**
     * Needs the areas repository and the category repository; calling it creates both if they do
     * not exist yet.
     */
    app.category.ResetCategoriesDefaultUseCase resetCategoriesDefaultUseCase() {
        return new app.category.ResetCategoriesDefaultUseCase(itemRepository(), contentRepository());
    }

    /**
     * Combines subscription state with the catalog repository.
     */
    yourquotes.CanAddQuotesUseCase canAddQuotesUseCase() {
        return new yourquotes.CanAddQuotesUseCase(subscriptionRepository(), catalogRepository());
    }

    /**
     * Pulls in six repositories; its first call may open both databases and build most of the
     * cached stores.
     */
    usecases.GetHomeItemsUseCase getHomeItemsUseCase() {
        return new usecases.GetHomeItemsUseCase(catalogRepository(), contentRepository(), scheduleRepository(),
                appStateRepository(), subscriptionRepository(), imageRepository());
    }

    /**
     * Combines app state with subscription state.
     */
    usecases.FindHomeScreenDialogUseCase findHomeScreenDialogUseCase() {
        return new usecases.FindHomeScreenDialogUseCase(appStateRepository(), subscriptionRepository());
    }

    /**
     * Uses the cached screenshot repository from the share section.
     */
    app.share.CreateScreenshotUseCase createScreenshotUseCase() {
        return new app.share.CreateScreenshotUseCase(viewRepository());
    }

    app.usecases.nps.ShowNetPromoterScoreDialogUseCase showNetPromoterScoreDialogUseCase() {
        return new app.usecases.nps.ShowNetPromoterScoreDialogUseCase(preferenceRepository());
    }

    /**
     * Reads the notification-scheduling session repository.
     */
    reminders.AreNotificationsSetUseCase areNotificationsSetUseCase() {
        return new reminders.AreNotificationsSetUseCase(sessionRepository());
    }

    /**
     * A fresh MainViewModel per call; its fourteen use cases are new, while the repositories
     * behind them are shared.
     */
    com.norsavan.affirmations.ui.main.MainViewModel mainViewModel() {
        return new com.norsavan.affirmations.ui.main.MainViewModel(createScreenshotUseCase(), addToHistoryUseCase(),
                updateFavouriteStatusUseCase(), new usecases.GetInactivityTimeForHintUseCase(appStateRepository()),
                new usecases.IncrementNumberOfSwipedQuotesUseCase(appStateRepository()),
                new usecases.SetLastHomeScreenDialogUseCase(appStateRepository()),
                new usecases.MarkHomeScreenDialogAsCompletedUseCase(appStateRepository()), getHomeItemsUseCase(),
                areNotificationsSetUseCase(), findHomeScreenDialogUseCase(), getBackgroundUseCase(),
                showNetPromoterScoreDialogUseCase(), setCurrentScreenUseCase(), logEventUseCase());
    }

    // ---- categories: its data sources, repositories and use cases ----
    private volatile domain.repository.ContentRepository contentRepository;

    /**
     * A new data source per call, over the category DAO and a DAO from the preferences database.
     */
    app.data.local.CategoryLocalDataSource categoryLocalDataSource() {
        return new app.data.local.CategoryLocalDataSource(appDatabase().getCategoryDao(), userPreferencesDatabase().backgroundStateDao(),
                new app.prefs.CategoryPrefs(context()));
    }

    /**
     * Also new per call; like categoryLocalDataSource, only contentRepository uses it here.
     */
    app.data.local.UserCategoryLocalDataSource userCategoryLocalDataSource() {
        return new app.data.local.UserCategoryLocalDataSource(userPreferencesDatabase().reminderDao(), userPreferencesDatabase().backgroundStateDao());
    }

    /**
     * Built once from fresh local sources, a StringLookup over the shared remote source,
     * resources, billing and its own YourQuoteLocalDataSource.
     */
    synchronized domain.repository.ContentRepository contentRepository() {
        if (contentRepository == null) {
            contentRepository = new app.repository.CategoryRepositoryImpl(categoryLocalDataSource(), userCategoryLocalDataSource(),
                    new analytics.StringLookup(remoteDataSource()), new ResourceDataSource(context()), billingService(),
                    new app.data.local.YourQuoteLocalDataSource(userPreferencesDatabase().temporaryReminderDao(), userPreferencesDatabase().yourQuoteDao()));
        }
        return contentRepository;
    }

    /**
     * Category use cases are new per call over the cached content repository.
     */
    app.category.GetAllCategoriesUseCase getAllCategoriesUseCase() {
        return new app.category.GetAllCategoriesUseCase(contentRepository());
    }

    /**
     * Touches categories, quotes and widgets, so it needs three repositories.
     */
    app.category.UpdateCategorySelectionUseCase updateCategorySelectionUseCase() {
        return new app.category.UpdateCategorySelectionUseCase(contentRepository(), catalogRepository(), widgetRepository());
    }

    app.category.RemoveCategoryUseCase removeCategoryUseCase() {
        return new app.category.RemoveCategoryUseCase(contentRepository(), catalogRepository());
    }

    /**
     * Combines subscription state with the category repository.
     */
    app.category.CanAddCategoryUseCase canAddCategoryUseCase() {
        return new app.category.CanAddCategoryUseCase(subscriptionRepository(), contentRepository());
    }

    /**
     * A fresh CategoriesViewModel each call, with new use cases over shared repositories, the
     * feedback repository among them.
     */
    com.norsavan.affirmations.ui.categories.CategoriesViewModel categoriesViewModel() {
        return new com.norsavan.affirmations.ui.categories.CategoriesViewModel(getAllCategoriesUseCase(),
                new app.category.GetPopularCategoriesUseCase(contentRepository()), updateCategorySelectionUseCase(),
                new app.category.IsCategoryEmptyUseCase(catalogRepository()), removeCategoryUseCase(), canAddCategoryUseCase(),
                new usecases.IsShowSelectCategoryHintDialogUseCase(appStateRepository()),
                new app.feedback.NeedToShowFeedbackUseCase(notificationRepository()),
                new app.feedback.IncrementNumberOfCategoryScreenOpensUseCase(notificationRepository()),
                isSubscriptionValidFlowUseCase(), setCurrentScreenUseCase(), logEventUseCase());
    }

    // the home-screen widget: its fields, set as Hilt's generated injector would
    @Override
    public void injectQuotesWidget(com.norsavan.affirmations.widgets.QuotesWidget quotesWidget) {
        // Each widget field gets a new use case; the widget and catalog repositories behind them
        // are the component's cached ones.
        widget.base.QuotesWidgetFieldInjector.injectCancelWidgetsUpdate(quotesWidget, new app.widget.usecases.CancelWidgetsUpdateUseCase(widgetRepository()));
        widget.base.QuotesWidgetFieldInjector.injectClearDisplayedStatus(quotesWidget, new app.quote.usecase.ClearDisplayedStatusUseCase(catalogRepository()));
        widget.base.QuotesWidgetFieldInjector.injectDeleteAppWidgetIdsUseCase(quotesWidget, new app.widget.usecases.DeleteAppWidgetIdsUseCase(widgetRepository()));
        widget.base.QuotesWidgetFieldInjector.injectLastDisplayedQuoteInWidget(quotesWidget, new app.widget.usecases.GetLastDisplayedQuoteInWidgetUseCase(catalogRepository()));
        // Widget quotes need both the quotes and the categories repository.
        widget.base.QuotesWidgetFieldInjector.injectQuotesForWidgetUseCase(quotesWidget, new app.quote.usecase.GetQuotesForWidgetUseCase(catalogRepository(), contentRepository()));
        widget.base.QuotesWidgetFieldInjector.injectScheduleWidgetsUpdate(quotesWidget, new app.widget.usecases.ScheduleWidgetsUpdateUseCase(widgetRepository()));
        widget.base.QuotesWidgetFieldInjector.injectUpdateAppWidgetIdsUseCase(quotesWidget, new app.widget.usecases.UpdateAppWidgetIdsUseCase(widgetRepository()));
    }

    // ---- backgrounds: its data sources, repositories and use cases ----

    private domain.repository.ScheduleRepository scheduleRepository;

    private domain.repository.CounterRepository counterRepository;

    private domain.repository.ImageRepository imageRepository;

    private analytics.TypefaceRemoteDataSource typefaceRemoteDataSource;

    /**
     * New per call; scheduleRepository, counterRepository and SyncWorker each get their own
     * instance.
     */
    app.data.local.QuoteBackgroundLocalDataSource quoteBackgroundLocalDataSource() {
        return new app.data.local.QuoteBackgroundLocalDataSource(appDatabase().getQuoteBackgroundDao(), userPreferencesDatabase().categoryStateDao(), new app.prefs.BackgroundPrefs(context()));
    }

    /**
     * New per call over the shared remote source.
     */
    analytics.DownloadDataSource downloadDataSource() {
        return new analytics.DownloadDataSource(remoteDataSource(), context());
    }

    /**
     * New per call; used by SyncWorker and counterRepository.
     */
    app.data.local.BackgroundSyncLocalDataSource backgroundSyncLocalDataSource() {
        return new app.data.local.BackgroundSyncLocalDataSource(userPreferencesDatabase().favoriteQuoteDao());
    }

    /** One for the app: it keeps the fonts' pending downloads and the fetched font list. */
    synchronized analytics.TypefaceRemoteDataSource typefaceRemoteDataSource() {
        // Built lazily once; imageRepository and SyncWorker share it.
        if (typefaceRemoteDataSource == null) {
            typefaceRemoteDataSource = new analytics.TypefaceRemoteDataSource(remoteDataSource(), context());
        }
        return typefaceRemoteDataSource;
    }

    /**
     * Built once, with its own background source and download source.
     */
    synchronized domain.repository.ScheduleRepository scheduleRepository() {
        if (scheduleRepository == null) {
            scheduleRepository = new app.repository.BackgroundsRepositoryImpl(quoteBackgroundLocalDataSource(), downloadDataSource(), billingService(), context());
        }
        return scheduleRepository;
    }

    /**
     * Built once; its download and background sources are separate instances from
     * scheduleRepository's.
     */
    synchronized domain.repository.CounterRepository counterRepository() {
        if (counterRepository == null) {
            counterRepository = new app.repository.DownloadRepositoryImpl(downloadDataSource(), quoteBackgroundLocalDataSource(), backgroundSyncLocalDataSource(), remoteDataSource());
        }
        return counterRepository;
    }

    /**
     * Built once over text-style, appearance and font prefs plus the shared typeface source.
     */
    synchronized domain.repository.ImageRepository imageRepository() {
        if (imageRepository == null) {
            imageRepository = new app.repository.TextAppearanceRepositoryImpl(new app.data.local.AppearanceRepository(new app.prefs.TextStylePreferences(context()),
                    new app.prefs.TextAppearancePrefs(context()), new app.prefs.FontPreferences(context()), context()), typefaceRemoteDataSource());
        }
        return imageRepository;
    }

    /**
     * Background use cases: new each call over scheduleRepository.
     */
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

    /**
     * Download use cases go through counterRepository instead.
     */
    app.usecase.backgrounds.DownloadBackgroundUseCase downloadBackgroundUseCase() {
        return new app.usecase.backgrounds.DownloadBackgroundUseCase(counterRepository());
    }

    app.usecase.backgrounds.IsThumbnailDownloadIdUseCase isThumbnailDownloadIdUseCase() {
        return new app.usecase.backgrounds.IsThumbnailDownloadIdUseCase(counterRepository());
    }

    /**
     * Text-appearance and font use cases all share imageRepository.
     */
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
    private UriRepository uriRepository;

    private NotificationRepository notificationRepository;

    private PreferenceRepository preferenceRepository;

    private ActivityRepository activityRepository;

    /**
     * Cached share repository wrapping an intent launcher on the application context.
     */
    synchronized UriRepository uriRepository() {
        if (uriRepository == null) {
            uriRepository = new ShareRepositoryImpl(new ShareIntentLauncher(context()));
        }
        return uriRepository;
    }

    /**
     * Cached feedback repository; the categories view model reads it for its feedback prompts.
     */
    synchronized NotificationRepository notificationRepository() {
        if (notificationRepository == null) {
            notificationRepository = new FeedbackRepositoryImpl(new FeedbackLocalDataSource(new FeedbackPrefs(context()), remoteDataSource()));
        }
        return notificationRepository;
    }

    /**
     * Cached net-promoter-score repository over settings, billing and a StoreWriter on the remote
     * source.
     */
    synchronized PreferenceRepository preferenceRepository() {
        if (preferenceRepository == null) {
            preferenceRepository = new NetPromoterScoreRepositoryImpl(appConfigSettings(), billingService(), new StoreWriter(remoteDataSource()));
        }
        return preferenceRepository;
    }

    /**
     * Cached review repository; its ReviewManager comes from a provider given a new factory and
     * the application context.
     */
    synchronized ActivityRepository activityRepository() {
        if (activityRepository == null) {
            activityRepository = new ReviewRepositoryImpl(new PlayReviewService(
                    ReviewManagerProvider.provideReviewManager(new ReviewManagerFactory(), context())), appConfigSettings());
        }
        return activityRepository;
    }

    private ViewRepository viewRepository;

    private WallpaperRepository wallpaperRepository;

    /**
     * Cached; createScreenshotUseCase goes through it.
     */
    synchronized ViewRepository viewRepository() {
        if (viewRepository == null) {
            viewRepository = new ScreenshotRepositoryImpl(new BitmapShareHelper(context()));
        }
        return viewRepository;
    }

    /**
     * Cached wallpaper repository over a local wallpaper helper and resources.
     */
    synchronized WallpaperRepository wallpaperRepository() {
        if (wallpaperRepository == null) {
            wallpaperRepository = new WallpaperRepositoryImpl(new app.data.local.WallpaperRepository(context()), new ResourceDataSource(context()));
        }
        return wallpaperRepository;
    }


    // ---- reminders: its data sources, repositories and use cases ----
    private volatile domain.repository.ProfileRepository profileRepository;

    /**
     * Built once over two stores from the preferences database plus resources;
     * ReminderMigrationWorker and the scheduling use case read it.
     */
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

    private volatile domain.repository.SessionRepository sessionRepository;

    /**
     * Built once; the alarm scheduler, notification helper and reminder prefs each take the
     * application context.
     */
    synchronized domain.repository.SessionRepository sessionRepository() {
        if (sessionRepository == null) {
            sessionRepository = new app.repository.NotificationRepositoryImpl(new app.data.local.ReminderSettings(new app.scheduling.AlarmScheduler(context()),
                    new app.scheduling.NotificationHelper(context(), new ResourceDataSource(context())), new app.prefs.ReminderPrefs(context())), context());
        }
        return sessionRepository;
    }

    /**
     * New per call; needs both the session and profile repositories.
     */
    app.notifications.usecase.ScheduleRemindersNotificationsUseCase scheduleRemindersNotificationsUseCase() {
        return new app.notifications.usecase.ScheduleRemindersNotificationsUseCase(sessionRepository(), profileRepository());
    }

    /**
     * The alarm receiver's use cases (AlarmReceiverInjector): quote of the alarm, its notification,
     * the NPS notification and the next alarms.
     */
    @Override
    public void injectAlarmReceiver(com.norsavan.affirmations.util.AlarmReceiver receiver) {
        // Sets public fields directly; each one receives a new use case over cached repositories.
        receiver.getQuoteForNotification = new app.quote.usecase.GetQuoteForNotificationUseCase(catalogRepository(), contentRepository(), scheduleRepository());
        receiver.showQuoteNotification = new app.notifications.usecase.ShowQuoteNotificationUseCase(sessionRepository());
        receiver.showNetPromotionScoreNotification = new app.notifications.usecase.ShowNetPromotionScoreNotificationUseCase(sessionRepository());
        receiver.scheduleRemindersNotifications = scheduleRemindersNotificationsUseCase();
    }

    /**
     * Built once over troubleshooting prefs and the remote source.
     */
    synchronized domain.repository.FlagRepository flagRepository() {
        if (flagRepository == null) {
            flagRepository = new app.repository.TroubleshootingRepositoryImpl(context(),
                    new app.data.local.TroubleshootingRepository(new app.prefs.TroubleshootingPreferences(context()), remoteDataSource()));
        }
        return flagRepository;
    }


    // ---- onboarding: its data sources, repositories and use cases ----
    private domain.repository.ItemRepository itemRepository;

    /** The onboarding's life areas, stored in AreaPrefs. */
    synchronized domain.repository.ItemRepository itemRepository() {
        // Built on the first call and reused afterwards.
        if (itemRepository == null) {
            itemRepository = new app.repository.AreaRepositoryImpl(new app.data.local.AreaLocalDataSource(new app.prefs.AreaPrefs(context())));
        }
        return itemRepository;
    }

    /**
     * New per call; pairs the areas repository with resources.
     */
    area.GetAreasUseCase getAreasUseCase() {
        return new area.GetAreasUseCase(itemRepository(), new ResourceDataSource(context()));
    }

    area.UpdateSelectedAreasUseCase updateSelectedAreasUseCase() {
        return new area.UpdateSelectedAreasUseCase(itemRepository());
    }

    /** Selects the built-in categories of the picked areas (all areas when none is picked). */
    app.category.SelectCategoriesByAreasUseCase selectCategoriesByAreasUseCase() {
        // Needs both the content and the item repositories.
        return new app.category.SelectCategoriesByAreasUseCase(contentRepository(), itemRepository());
    }

    onboarding.MarkOnboardingDoneUseCase markOnboardingDoneUseCase() {
        return new onboarding.MarkOnboardingDoneUseCase(themeRepository());
    }

    /**
     * Each call gives a new builder, which needs a saved-state holder before build.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
        return new ActivityRetainedCBuilder(singletonC);
    }

    /**
     * Builder of the retained component; it carries this component down.
     */
    private static final class ActivityRetainedCBuilder implements ActivityRetainedComponentBuilder {
        private final AppComponent singletonC;

        private SavedStateHandleHolder savedStateHandleHolder;

        private ActivityRetainedCBuilder(AppComponent singletonC) {
            this.singletonC = singletonC;
        }

        @Override
        public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
            // A null holder fails here with NullPointerException.
            this.savedStateHandleHolder = dagger.internal.Preconditions.checkNotNull(savedStateHandleHolder);
            return this;
        }

        @Override
        public ActivityRetainedComponentImpl build() {
            // IllegalStateException if the holder was never set; otherwise each build gives a new
            // retained component.
            dagger.internal.Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
            return new ActivityRetainedComponentImpl(singletonC, savedStateHandleHolder);
        }
    }
}
