/*
 * Builds the per-view-model Hilt component. HiltViewModelFactory creates one for each view model
 * it makes, passing that view model's SavedStateHandle. It then calls getHiltViewModelMap and
 * looks the requested class name up in the result. Each map value is a SwitchingProvider carrying
 * a numeric id, and its get() switches on that id to construct the view model. Some of the use
 * cases are built here over repositories from the app component, and others are taken ready-made
 * from it. Ids are grouped by area in blocks of a hundred, and a map entry and a switch case must
 * share the same id. No view model uses assisted creation, so the assisted map is empty.
 */
package injection;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.internal.MapBuilder;

import java.util.Collections;
import java.util.Map;

import javax.inject.Provider;

import app.feedback.CancelFeedbackUseCase;
import app.feedback.SendFeedbackUseCase;
import app.share.CopyTextUseCase;
import app.share.SaveImageUseCase;
import app.share.ShareImageUseCase;
import app.share.ShareWithFacebookUseCase;
import app.share.ShareWithInstagramUseCase;
import app.share.ShareWithTwitterUseCase;
import app.share.ShareWithWhatsappUseCase;
import app.usecases.nps.SendNetPromoterScoreFeedbackUseCase;
import app.usecases.nps.SendNetPromoterScoreUseCase;
import com.norsavan.affirmations.ui.feedback.FeedbackViewModel;
import com.norsavan.affirmations.ui.nps.NetPromoterScoreViewModel;
import com.norsavan.affirmations.ui.share.ShareViewModel;
import com.norsavan.affirmations.ui.share.ShareViewModelKeyProvider;
import com.norsavan.affirmations.ui.share.dialog.SetWallpaperViewModel;
import setwallpaper.SetWallpaperViewModelKey;
import wallpaper.DeleteWallpaperUseCase;
import wallpaper.DownloadWallpaperUseCase;
import wallpaper.SetWallpaperUseCase;

/**
 * The component of one view model: Hilt's factory builds it for each Hilt view model it creates and
 * takes the view model's provider from its map, keyed by the view model's class name.
 */
public final class ViewModelComponentImpl implements ViewModelComponent, dagger.hilt.internal.GeneratedComponent,
        HiltViewModelFactory.ViewModelFactoriesEntryPoint {
    /**
     * App component: the source of every repository, the context and each ready-made use case
     * passed to the view models.
     */
    private final AppComponent singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    /**
     * Handed to each SwitchingProvider so that its get() can read this component's
     * savedStateHandle.
     */
    private final ViewModelComponentImpl viewModelCImpl = this;

    /**
     * State handle of the single view model this component serves. Cases 103, 104, 500 and 501
     * pass it to their view models, so those view models share the handle Hilt created for them.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * A new instance is made for each view model creation, so a savedStateHandle never carries
     * over from one view model to the next.
     */
    ViewModelComponentImpl(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedCImpl, SavedStateHandle savedStateHandle, ViewModelLifecycle viewModelLifecycle) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.savedStateHandle = savedStateHandle;
    }

    /**
     * Builds a fresh map and 46 fresh providers on every call, with nothing cached. Keys must be
     * the class names Hilt looks up. Some come straight from Class.getName(), and others from
     * key-provider methods, which must return the same string or that view model cannot be found.
     * Two entries with equal keys would leave only one of their providers reachable.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        // 64 is only the builder's expected-size hint, and the 46 entries fit under it. The raw
        // (Provider) casts let a SwitchingProvider<T> stand where Provider<ViewModel> is expected;
        // the real type is whatever the matching switch case constructs.
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(64)
                // ---- start (ids 0-99) ----
                .put(com.norsavan.affirmations.ui.AppViewModelKeyProvider.getViewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 0))
                .put(ui.splash.base.SplashViewModelNameProvider.provideClassName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 1))
                .put(app.ui.settings.MoreViewModelKey.className(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 2))
                .put(screenmode.ScreenModeViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 3))

                // ---- quotes (ids 100-199) ----
                .put(favorites.FavoritesViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 100))
                .put(app.di.history.HistoryViewModelKeyProvider.getViewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 101))
                .put(quote.YourQuotesViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 102))
                .put(createquote.CreateQuoteViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 103))
                .put(sc.SelectCategoryViewModelNameProvider.provideClassName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 104))
                .put(com.norsavan.affirmations.ui.searchQuote.SearchQuoteViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 105))

                // ---- home (ids 200-299) ----
                .put(com.norsavan.affirmations.ui.tutorial.TutorialViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 200))
                .put(com.norsavan.affirmations.ui.main.dialog.categoryEmptyNoQuotesDialog.CategoryEmptyNoQuotesViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 201))
                .put(com.norsavan.affirmations.ui.exit.ExitViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 202))
                .put(com.norsavan.affirmations.ui.main.MainViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 203))

                // ---- categories (ids 300-399) ----
                .put(app.categories.injection.ViewModelKeyProvider.getViewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 300))
                .put(categories.hilt.CreateCategoryViewModelKey.getViewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 301))
                .put(com.norsavan.affirmations.ui.categories.dialog.editCategory.EditCategoryViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 302))
                .put(com.norsavan.affirmations.ui.settings.widget.settings.WidgetSettingsViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 303))
                .put(com.norsavan.affirmations.ui.settings.widget.howSetup.HowSetupWidgetViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 304))

                // ---- backgrounds (ids 400-499) ----
                .put(app.backgrounds.download.BackgroundsViewModelKeyProvider.provideViewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 400))
                .put(upload.UploadBackgroundViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 401))
                .put(editbackground.EditBackgroundViewModelKeys.getViewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 402))
                .put(editbackground2.EditBackgroundOptionsViewModelKeyHolder.keyName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 403))
                .put(editfont.FontViewModelKeyProvider.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 404))
                .put(app.hilt.editbackground.EditBackgroundTextSizeViewModelKeyProvider.provideViewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 405))
                .put(zenvavan.EditBackgroundViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 406))
                .put(pelraria.EditBackgroundAlignmentViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 407))

                // ---- share (ids 500-599) ----
                .put(ShareViewModelKeyProvider.getViewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 500))
                .put(SetWallpaperViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 501))
                .put(FeedbackViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 502))
                .put(NetPromoterScoreViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 503))

                // ---- reminders (ids 600-699) ----
                .put(home.fragment.ReminderViewModelKey.getKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 601))
                .put(com.norsavan.affirmations.ui.reminders.reminder.dialog.notificationsTime.NotificationsTimeViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 602))
                .put(com.norsavan.affirmations.ui.reminders.reminder.dialog.deleteNotification.DeleteReminderDialogViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 603))
                .put(com.norsavan.affirmations.ui.reminders.reminder.dialog.unsavedChanges.UnsavedChangesDialogViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 604))
                .put(app.di.troubleshooting.BatteryOptimizationViewModelKeyProvider.getViewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 611))
                .put(app.di.troubleshooting.RestartDeviceViewModelKeyProvider.getKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 612))
                .put(app.di.reminders.RemindersViewModelKeyProvider.getViewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 605))
                .put(com.norsavan.affirmations.ui.reminders.reminder.advanced.AdvancedReminderViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 606))
                .put(troubleshooting.ReminderTroubleshootingViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 613))

                // ---- onboarding (ids 700-799) ----
                .put(com.norsavan.affirmations.ui.subscription.manage.ManageSubscriptionViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 700))
                .put(com.norsavan.affirmations.ui.subscription.SubscriptionViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 701))
                .put(com.norsavan.affirmations.ui.onboarding.OnboardingViewModel.class.getName(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 703))
                .put(onboarding.areas.OnboardingAreasViewModelKey.className(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 702))
                .put(app.onboarding.animation.OnboardingReminderViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 704))
                .put(app.onboarding.animation.SimplifiedReminderViewModelKey.viewModelKey(), (Provider) new SwitchingProvider<>(singletonC, viewModelCImpl, 705))

                .build();
    }

    /**
     * Empty because no view model here takes assisted creation arguments. Each one is built by its
     * provider from the map alone.
     */
    @Override
    public Map<String, Object> getHiltViewModelAssistedMap() {
        return Collections.<String, Object>emptyMap();
    }

    /**
     * Makes each view model of the map when its provider is asked: one id per view model.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
        /**
         * Where each get() reads repositories, the context and app-wide use cases.
         */
        private final AppComponent singletonC;

        /**
         * Read only for savedStateHandle, in cases 103, 104, 500 and 501.
         */
        private final ViewModelComponentImpl viewModelCImpl;

        /**
         * Selects the switch case. It is fixed at construction, so one provider always builds the
         * same view model class.
         */
        private final int id;

        /**
         * The id is not checked here. For example, a provider built with 600 is created without
         * error, and only its first get() throws AssertionError(600).
         */
        SwitchingProvider(AppComponent singletonC, ViewModelComponentImpl viewModelCImpl, int id) {
            this.singletonC = singletonC;
            this.viewModelCImpl = viewModelCImpl;
            this.id = id;
        }

        /**
         * Unchecked because the result is cast to the erased T. The cast itself cannot fail at run
         * time; a mismatch would only surface where the caller uses the result as a concrete
         * class.
         */
        @SuppressWarnings("unchecked")
        @Override
        public T get() {
            // Case order carries no meaning. In 600-699, cases 605 and 606 follow 611 and 612,
            // mirroring the order of the map entries. Only the id values must match the map. Each
            // call constructs a new view model, except 203 and 300, which return whatever the app
            // component's accessor gives.
            switch (id) {
                // ---- start (ids 0-99) ----
                case 0: return (T) new com.norsavan.affirmations.ui.AppViewModel(new app.review.RunReviewUseCase(singletonC.activityRepository()),
                        singletonC.isSubscriptionValidFlowUseCase(), singletonC.setShowSubscriptionScreenUseCase(),
                        new app.notifications.usecase.ShowSubscriptionNotificationUseCase(singletonC.sessionRepository()),
                        new usecases.ShowTutorialUseCase(singletonC.appStateRepository()),
                        new reminders.AreNotificationsActiveFlowUseCase(singletonC.profileRepository()),
                        new app.analytics.SetUserPropertyUseCase(singletonC.eventLoggerRepository()), singletonC.logEventUseCase(),
                        singletonC.subscriptionLifecycleObserver(), singletonC.isSubscriptionValidUseCase(), singletonC.setCurrentScreenUseCase());
                // Three flag-repository use cases are built here: has-restarted, set-restarted and
                // set-rebooted. New objects of the same three types are built again in case 613.
                // The four migration starters each take the app context plus one repository:
                // session, content, schedule and catalog.
                case 1: return (T) new com.norsavan.affirmations.ui.splash.SplashViewModel(singletonC.incrementNumberOfAppOpeningsUseCase(),
                        singletonC.isOnboardingDoneUseCase(), singletonC.getOnboardingPositionUseCase(), singletonC.setOnboardingPositionUseCase(),
                        singletonC.showSubscriptionScreenUseCase(), singletonC.getPurchasedSubscriptionUseCase(),
                        new troubleshooting.HasUserRestartedDeviceUseCase(singletonC.flagRepository()),
                        new troubleshooting.SetUserRestartedDeviceUseCase(singletonC.flagRepository()),
                        new troubleshooting.SetDeviceRebootedUseCase(singletonC.flagRepository()), singletonC.appOpenAdManager(),
                        new usecases.SyncScheduler(singletonC.context()),
                        new reminders.ReminderMigrationStarter(singletonC.context(), singletonC.sessionRepository()),
                        new app.category.CategoriesMigrationStarter(singletonC.context(), singletonC.contentRepository()),
                        new app.category.BackgroundMigrationStarter(singletonC.context(), singletonC.scheduleRepository()),
                        new app.quote.usecase.QuotesMigrationStarter(singletonC.context(), singletonC.catalogRepository()),
                        singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // The content-items use case reads the extension repository, while the
                // swipe-dialog flag use case wraps the app-state repository.
                case 2: return (T) new com.norsavan.affirmations.ui.settings.MoreViewModel(
                        new usecases.GetMoreContentItemsUseCase(singletonC.extensionRepository()),
                        new usecases.SetShowDialogSwipesUseCase(singletonC.appStateRepository()), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // Screen-mode getter and setter are separate use cases, each a new object over the
                // app-state repository.
                case 3: return (T) new com.norsavan.affirmations.ui.settings.screen.ScreenModeViewModel(singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase(),
                        new usecases.GetScreenModeUseCase(singletonC.appStateRepository()), new usecases.SetScreenModeUseCase(singletonC.appStateRepository()));

                // ---- quotes (ids 100-199) ----
                case 100:
                    // NeedToShowFeedbackUseCase and IncrementNumberOfFavouritesScreenOpensUseCase
                    // both wrap the notification repository and are created on each get(). The
                    // other five arguments come ready-made from the app component.
                    return (T) new com.norsavan.affirmations.ui.favorites.FavoritesViewModel(singletonC.allFavouritesUseCase(),
                            singletonC.updateFavouriteStatusUseCase(), singletonC.unfavouriteAllUseCase(),
                            new app.feedback.NeedToShowFeedbackUseCase(singletonC.notificationRepository()),
                            new app.feedback.IncrementNumberOfFavouritesScreenOpensUseCase(singletonC.notificationRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 101:
                    // All six arguments come from app-component accessors; nothing is constructed
                    // here apart from the view model.
                    return (T) new com.norsavan.affirmations.ui.history.HistoryViewModel(singletonC.getAllHistoryUseCase(),
                            singletonC.updateFavouriteStatusUseCase(), singletonC.deleteHistoryUseCase(), singletonC.deleteAllHistoryUseCase(),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 102:
                    // canAddQuotesUseCase is also passed to ExitViewModel in case 202, and here it
                    // sits before the list and delete use cases.
                    return (T) new com.norsavan.affirmations.ui.quote.list.YourQuotesViewModel(singletonC.canAddQuotesUseCase(),
                            singletonC.getYourQuotesUseCase(), singletonC.updateFavouriteStatusUseCase(), singletonC.deleteYourQuotesUseCase(),
                            singletonC.deleteYourQuoteUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 103:
                    // The state handle comes first. The categories use case is built here over the
                    // content repository, and the quote, background and screen use cases come from
                    // the app component.
                    return (T) new com.norsavan.affirmations.ui.quote.create.CreateQuoteViewModel(viewModelCImpl.savedStateHandle,
                            new app.category.GetCategoriesFormattedUseCase(singletonC.contentRepository()), singletonC.getYourQuoteUseCase(),
                            singletonC.createYourQuoteUseCase(), singletonC.editYourQuoteUseCase(), singletonC.getBackgroundUseCase(),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 104:
                    // CanAddCategoryUseCase needs both the subscription and the content
                    // repositories, unlike CreateCategoryUseCase, which needs only content. Case
                    // 301 builds another CreateCategoryUseCase of its own.
                    return (T) new com.norsavan.affirmations.ui.quote.create.category.SelectCategoryViewModel(viewModelCImpl.savedStateHandle,
                            new app.category.GetAllYourQuoteCategoriesUseCase(singletonC.contentRepository()),
                            new app.category.CreateCategoryUseCase(singletonC.contentRepository()),
                            new app.category.CanAddCategoryUseCase(singletonC.subscriptionRepository(), singletonC.contentRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 105:
                    // GetQuotesUseCase combines three repositories: catalog, content and schedule.
                    // The app context is the last constructor argument, after the analytics pair.
                    return (T) new com.norsavan.affirmations.ui.searchQuote.SearchQuoteViewModel(
                            new app.quote.usecase.GetQuotesUseCase(singletonC.catalogRepository(), singletonC.contentRepository(), singletonC.scheduleRepository()),
                            singletonC.searchQuotesUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase(), singletonC.context());

                // ---- home (ids 200-299) ----
                case 200: return (T) new com.norsavan.affirmations.ui.tutorial.TutorialViewModel(singletonC.getTutorialDetailsUseCase(), singletonC.markTutorialAsShownUseCase(), singletonC.skipTutorialUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // The only dependency besides the analytics pair is resetCategoriesDefaultUseCase.
                case 201: return (T) new com.norsavan.affirmations.ui.main.dialog.categoryEmptyNoQuotesDialog.CategoryEmptyNoQuotesViewModel(singletonC.resetCategoriesDefaultUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // Argument order differs from most cases: the screen and event use cases come
                // first, and the quotes check comes last.
                case 202: return (T) new com.norsavan.affirmations.ui.exit.ExitViewModel(singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase(), singletonC.canAddQuotesUseCase());
                // The view model comes from the app component's accessor instead of being
                // constructed here, so its creation and lifetime are decided there; case 300 works
                // the same way.
                case 203: return (T) singletonC.mainViewModel();

                // ---- categories (ids 300-399) ----
                case 300: return (T) singletonC.categoriesViewModel();
                // Takes the context first. CreateCategoryUseCase is a new object over the content
                // repository.
                case 301: return (T) new com.norsavan.affirmations.ui.categories.dialog.createCategory.CreateCategoryViewModel(singletonC.context(),
                        new app.category.CreateCategoryUseCase(singletonC.contentRepository()), singletonC.getAllCategoriesUseCase(),
                        singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // Loading and renaming are two use cases, each built over the content repository.
                // All categories come ready-made for name checks or listing.
                case 302: return (T) new com.norsavan.affirmations.ui.categories.dialog.editCategory.EditCategoryViewModel(singletonC.context(),
                        new app.category.LoadCategoryUseCase(singletonC.contentRepository()), new app.category.UpdateCategoryNameUseCase(singletonC.contentRepository()),
                        singletonC.getAllCategoriesUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // Both widget use cases wrap the widget repository and are created on each get().
                case 303: return (T) new com.norsavan.affirmations.ui.settings.widget.settings.WidgetSettingsViewModel(
                        new app.widget.usecases.GetWidgetSettingsItemsUseCase(singletonC.widgetRepository()),
                        new app.widget.usecases.SetWidgetUpdatePeriodUseCase(singletonC.widgetRepository()),
                        singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // The next-step and first-step tutorial use cases share the widget repository.
                case 304: return (T) new com.norsavan.affirmations.ui.settings.widget.howSetup.HowSetupWidgetViewModel(
                        new app.widget.usecases.GetNextWidgetTutorialUseCase(singletonC.widgetRepository()),
                        new app.widget.usecases.GetFirstWidgetTutorialUseCase(singletonC.widgetRepository()),
                        singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());

                // ---- backgrounds (ids 400-499) ----
                case 400: return (T) new com.norsavan.affirmations.ui.backgrounds.select.BackgroundsViewModel(singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase(),
                        singletonC.getAllBackgroundsUseCase(), singletonC.updateBackgroundUseCase(), singletonC.isThumbnailDownloadIdUseCase(),
                        singletonC.downloadBackgroundUseCase(), singletonC.context());
                // Needs only the upload use case besides the screen and event pair.
                case 401: return (T) new com.norsavan.affirmations.ui.backgrounds.upload.UploadBackgroundViewModel(singletonC.uploadBackgroundUseCase(),
                        singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // The only view model in ids 400-407 built without the screen and event use cases.
                // Its five arguments all come from the app component.
                case 402: return (T) new com.norsavan.affirmations.ui.editBackground.EditBackgroundViewModel(singletonC.getBackgroundUseCase(),
                        singletonC.getTextAppearanceUseCase(), singletonC.saveTextAppearanceUseCase(), singletonC.getAvailableFontsUseCase(),
                        singletonC.selectTypefaceUseCase());
                // Reads the selected background and the text appearance, the latter shared by type
                // with cases 402 and 405-407.
                case 403: return (T) new com.norsavan.affirmations.ui.editBackground.items.EditBackgroundOptionsViewModel(singletonC.getSelectedQuoteBackgroundUseCase(),
                        singletonC.getTextAppearanceUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 404: return (T) new com.norsavan.affirmations.ui.editBackground.items.editFont.EditBackgroundFontViewModel(
                        singletonC.getAvailableDownloadableTypefacesUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 405: return (T) new com.norsavan.affirmations.ui.editBackground.items.editTextSize.EditBackgroundTextSizeViewModel(singletonC.getBackgroundUseCase(),
                        singletonC.getTextAppearanceUseCase(), singletonC.getAvailableTextSizesUseCase(), singletonC.setCurrentScreenUseCase(),
                        singletonC.logEventUseCase());
                // The colour choices come from getAvailableColorsUseCase, and the current
                // appearance from the same text-appearance use case as its siblings.
                case 406: return (T) new com.norsavan.affirmations.ui.editBackground.items.editColor.EditBackgroundTextColorViewModel(singletonC.getAvailableColorsUseCase(),
                        singletonC.getTextAppearanceUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // Needs only the text-appearance use case besides the analytics pair.
                case 407: return (T) new com.norsavan.affirmations.ui.editBackground.items.pelraRia.EditBackgroundAlignmentViewModel(singletonC.getTextAppearanceUseCase(),
                        singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());

                // ---- share (ids 500-599) ----
                case 500: // ShareViewModel: the share sheet (copy, save, share to apps)
                    // Seven share use cases, each a new object over the uriRepository() accessor,
                    // come between the state handle and the analytics pair. Adding a target app
                    // means one more constructor argument here.
                    return (T) new ShareViewModel(viewModelCImpl.savedStateHandle,
                            new CopyTextUseCase(singletonC.uriRepository()), new SaveImageUseCase(singletonC.uriRepository()),
                            new ShareImageUseCase(singletonC.uriRepository()), new ShareWithFacebookUseCase(singletonC.uriRepository()),
                            new ShareWithInstagramUseCase(singletonC.uriRepository()), new ShareWithTwitterUseCase(singletonC.uriRepository()),
                            new ShareWithWhatsappUseCase(singletonC.uriRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 501: // SetWallpaperViewModel: home, lock or both screens
                    // Download, delete and set-wallpaper use cases are each built over the
                    // wallpaper repository. The state handle leads the argument list.
                    return (T) new SetWallpaperViewModel(viewModelCImpl.savedStateHandle,
                            new DownloadWallpaperUseCase(singletonC.wallpaperRepository()), new DeleteWallpaperUseCase(singletonC.wallpaperRepository()),
                            new SetWallpaperUseCase(singletonC.wallpaperRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 502: // FeedbackViewModel: the feedback form
                    // Sending and cancelling feedback are separate use cases over the notification
                    // repository.
                    return (T) new FeedbackViewModel(new SendFeedbackUseCase(singletonC.notificationRepository()),
                            new CancelFeedbackUseCase(singletonC.notificationRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 503: // NetPromoterScoreViewModel: the NPS dialog
                    // The score use case needs the preference and the event-logger repositories,
                    // while the feedback use case needs only preferences.
                    return (T) new NetPromoterScoreViewModel(
                            new SendNetPromoterScoreUseCase(singletonC.preferenceRepository(), singletonC.eventLoggerRepository()),
                            new SendNetPromoterScoreFeedbackUseCase(singletonC.preferenceRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());

                // ---- reminders (ids 600-699) ----
                case 601: {
                    // Reads the profile repository once and hands it to all twelve use cases built
                    // below, so they all share whatever single object the accessor returned. The
                    // braces give the local its own scope, which lets cases 605 and 606 reuse the
                    // name reminders.
                    domain.repository.ProfileRepository reminders = singletonC.profileRepository();
                    // Saving goes through SaveTemporaryReminderUseCase, the same type case 604
                    // builds for its unsaved-changes dialog.
                    return (T) new com.norsavan.affirmations.ui.reminders.reminder.ReminderViewModel(
                            new app.reminders.configure.DecrementEndTimeUseCase(reminders), new app.reminders.configure.DecrementNumberOfNotificationsUseCase(reminders),
                            new app.reminders.configure.DecrementStartTimeUseCase(reminders), new app.reminders.configure.IncrementEndTimeUseCase(reminders),
                            new app.reminders.configure.IncrementNumberOfNotificationsUseCase(reminders), new app.reminders.configure.IncrementStartTimeUseCase(reminders),
                            new app.reminders.configure.ToggleDayUseCase(reminders), new app.reminders.configure.UpdateEndTimeUseCase(reminders),
                            new app.reminders.configure.UpdateStartTimeUseCase(reminders), new app.reminders.GetTemporaryReminderUseCase(reminders),
                            new app.reminders.configure.SetNameUseCase(reminders), new app.reminders.SaveTemporaryReminderUseCase(reminders),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                }
                // GetNotificationsTimeUseCase over the profile repository; case 704 builds the
                // same type.
                case 602: return (T) new com.norsavan.affirmations.ui.reminders.reminder.dialog.notificationsTime.NotificationsTimeViewModel(
                        new app.reminders.configure.GetNotificationsTimeUseCase(singletonC.profileRepository()), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // RemoveReminderUseCase needs both the profile and the session repositories.
                case 603: return (T) new com.norsavan.affirmations.ui.reminders.reminder.dialog.deleteNotification.DeleteReminderDialogViewModel(
                        new app.reminders.RemoveReminderUseCase(singletonC.profileRepository(), singletonC.sessionRepository()), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // Saves through a new SaveTemporaryReminderUseCase over the profile repository.
                case 604: return (T) new com.norsavan.affirmations.ui.reminders.reminder.dialog.unsavedChanges.UnsavedChangesDialogViewModel(
                        new app.reminders.SaveTemporaryReminderUseCase(singletonC.profileRepository()), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // Three flag-repository use cases are built fresh, one of them the has-restarted
                // check also built in cases 1 and 613.
                case 611: return (T) new com.norsavan.affirmations.ui.troubleshooting.items.BatteryOptimizationViewModel(
                        new troubleshooting.IsIgnoringBatteryOptimizationUseCase(singletonC.flagRepository()),
                        new troubleshooting.IsFirstTimeTroubleshootingProcessUseCase(singletonC.flagRepository()),
                        new troubleshooting.HasUserRestartedDeviceUseCase(singletonC.flagRepository()), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // Pairs the set-restarted use case with the is-rebooted check, both over the flag
                // repository.
                case 612: return (T) new com.norsavan.affirmations.ui.troubleshooting.items.RestartDeviceViewModel(
                        new troubleshooting.SetUserRestartedDeviceUseCase(singletonC.flagRepository()),
                        new troubleshooting.IsDeviceRebootedUseCase(singletonC.flagRepository()), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                // Separate braces scope this case's local reminders so it does not clash with the
                // same name in 601 and 606.
                case 605: { // RemindersViewModel: the reminders list
                    // Five reminder use cases share this repository. CanAddReminderUseCase
                    // combines it with the subscription repository.
                    domain.repository.ProfileRepository reminders = singletonC.profileRepository();
                    return (T) new com.norsavan.affirmations.ui.reminders.RemindersViewModel(singletonC.scheduleRemindersNotificationsUseCase(),
                            new app.reminders.GetRemindersUseCase(reminders), new app.reminders.CreateNewTemporaryReminderUseCase(reminders),
                            new app.reminders.configure.ToggleReminderUseCase(reminders), new app.reminders.PrepareTemporaryReminderUseCase(reminders),
                            new app.reminders.CanAddReminderUseCase(singletonC.subscriptionRepository(), reminders),
                            singletonC.isSubscriptionValidFlowUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                }
                case 606: { // AdvancedReminderViewModel: the reminder's content and the test notification
                    // One profile repository is shared by four of the reminder use cases built
                    // below.
                    domain.repository.ProfileRepository reminders = singletonC.profileRepository();
                    // ShowTestQuoteNotificationUseCase needs four repositories: session, schedule,
                    // catalog and content. GetCategoriesForReminderUseCase draws on content and
                    // subscription.
                    return (T) new com.norsavan.affirmations.ui.reminders.reminder.advanced.AdvancedReminderViewModel(new app.reminders.GetTemporaryReminderUseCase(reminders),
                            new app.reminders.configure.SetIncludeImageToNotificationUseCase(reminders), new app.reminders.configure.SetIncludeYourQuotesUseCase(reminders),
                            new app.reminders.configure.SetIncludeFavoriteQuotesUseCase(reminders),
                            new app.reminders.GetCategoriesForReminderUseCase(singletonC.contentRepository(), singletonC.subscriptionRepository()),
                            new app.reminders.configure.ToggleCategoryForReminderUseCase(reminders),
                            new app.notifications.usecase.ShowTestQuoteNotificationUseCase(singletonC.sessionRepository(), singletonC.scheduleRepository(),
                                    singletonC.catalogRepository(), singletonC.contentRepository()),
                            new app.quote.usecase.IsAnyOfYourQuotesStoredUseCase(singletonC.catalogRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                }
                case 613: // ReminderTroubleshootingViewModel: the troubleshooting overview, issue choice, support e-mail
                    // Four flag-repository use cases are followed by a notifications-set check
                    // over the session repository and the app-wide scheduler; every one is built
                    // anew on each get().
                    return (T) new com.norsavan.affirmations.ui.troubleshooting.ReminderTroubleshootingViewModel(
                            new troubleshooting.HasUserRestartedDeviceUseCase(singletonC.flagRepository()),
                            new troubleshooting.SetUserRestartedDeviceUseCase(singletonC.flagRepository()),
                            new troubleshooting.SetDeviceRebootedUseCase(singletonC.flagRepository()),
                            new troubleshooting.SendEmailToSupportTeamUseCase(singletonC.flagRepository()),
                            new reminders.AreNotificationsSetUseCase(singletonC.sessionRepository()),
                            singletonC.scheduleRemindersNotificationsUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());

                // ---- onboarding (ids 700-799) ----
                case 700: // ManageSubscriptionViewModel: the bought plan and its end date
                    // Reads the purchased subscription only, plus the analytics pair.
                    return (T) new com.norsavan.affirmations.ui.subscription.manage.ManageSubscriptionViewModel(
                            singletonC.getPurchasedSubscriptionUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 701: // SubscriptionViewModel: the paywall's plans and the purchase
                    // The details and billing-flow use cases both wrap the subscription
                    // repository. The net-promoter-score notification scheduler uses the session
                    // repository.
                    return (T) new com.norsavan.affirmations.ui.subscription.SubscriptionViewModel(
                            new subscription.usecase.GetSubscriptionDetailsUseCase(singletonC.subscriptionRepository()),
                            new subscription.usecase.LaunchBillingFlowUseCase(singletonC.subscriptionRepository()),
                            singletonC.getPurchasedSubscriptionUseCase(), singletonC.setShowSubscriptionScreenUseCase(),
                            new app.notifications.usecase.ScheduleNetPromotionScoreNotificationUseCase(singletonC.sessionRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 703: // OnboardingViewModel: the pager's position and its end
                    // Every argument is a ready-made app-component use case, ending with the
                    // analytics pair. selectCategoriesByAreasUseCase is also given to case 702.
                    return (T) new com.norsavan.affirmations.ui.onboarding.OnboardingViewModel(
                            singletonC.markOnboardingDoneUseCase(), singletonC.scheduleRemindersNotificationsUseCase(),
                            singletonC.setOnboardingPositionUseCase(), singletonC.selectCategoriesByAreasUseCase(),
                            singletonC.getOnboardingPositionUseCase(), singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 702: // OnboardingAreasViewModel: the life areas page
                    // CreateDefaultReminderUseCase is built here over the profile repository. Area
                    // loading and selection come ready-made.
                    return (T) new com.norsavan.affirmations.ui.onboarding.items.areas.OnboardingAreasViewModel(
                            singletonC.getAreasUseCase(), singletonC.updateSelectedAreasUseCase(), singletonC.selectCategoriesByAreasUseCase(),
                            new app.reminders.CreateDefaultReminderUseCase(singletonC.profileRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 704: // OnboardingReminderViewModel: the first-reminder page's notification times
                    // Uses the same use case type as case 602 for the reminder times.
                    return (T) new com.norsavan.affirmations.ui.onboarding.items.reminder.OnboardingReminderViewModel(
                            new app.reminders.configure.GetNotificationsTimeUseCase(singletonC.profileRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());
                case 705: // SimplifiedReminderViewModel: the first reminder's times, count and days
                    // The first ten use cases match case 601's in type and order. SetNameUseCase
                    // is absent, and saving uses SaveReminderUseCase where 601 uses
                    // SaveTemporaryReminderUseCase. profileRepository() is called once per use
                    // case here instead of once into a local.
                    return (T) new com.norsavan.affirmations.ui.onboarding.items.reminder.SimplifiedReminderViewModel(
                            new app.reminders.configure.DecrementEndTimeUseCase(singletonC.profileRepository()),
                            new app.reminders.configure.DecrementNumberOfNotificationsUseCase(singletonC.profileRepository()),
                            new app.reminders.configure.DecrementStartTimeUseCase(singletonC.profileRepository()),
                            new app.reminders.configure.IncrementEndTimeUseCase(singletonC.profileRepository()),
                            new app.reminders.configure.IncrementNumberOfNotificationsUseCase(singletonC.profileRepository()),
                            new app.reminders.configure.IncrementStartTimeUseCase(singletonC.profileRepository()),
                            new app.reminders.configure.ToggleDayUseCase(singletonC.profileRepository()),
                            new app.reminders.configure.UpdateEndTimeUseCase(singletonC.profileRepository()),
                            new app.reminders.configure.UpdateStartTimeUseCase(singletonC.profileRepository()),
                            new app.reminders.GetTemporaryReminderUseCase(singletonC.profileRepository()),
                            new app.reminders.SaveReminderUseCase(singletonC.profileRepository()),
                            singletonC.setCurrentScreenUseCase(), singletonC.logEventUseCase());

                // Reached only by an id with no case, for example a map entry given 706 with no
                // case 706. The error comes at the first get(), when the view model is requested,
                // not while the map is built.
                default: throw new AssertionError(id);
            }
        }
    }
}
