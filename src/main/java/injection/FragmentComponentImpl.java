/*
 * Injects one fragment or dialog for Hilt. Each inject method writes the dependencies its fragment
 * needs, read at call time from the app component held in singletonC. Hilt reaches these methods
 * by casting the component to the injector and entry-point interfaces listed in the implements
 * clause, so each method's signature must keep matching its interface. Most screens get nothing
 * here, because their view models come from the factory that getHiltInternalFactoryFactory
 * forwards from the activity component. The dialogs mostly receive the set-current-screen use
 * case. An instance is built for a single fragment, from the app, activity-retained and activity
 * components above it.
 */
package injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The component of one fragment: it injects the fragment and hands Hilt's view-model factory on
 * from its activity's component.
 */
public final class FragmentComponentImpl implements FragmentComponent, dagger.hilt.internal.GeneratedComponent,
        // ---- start injectors ----
        ui.splash.base.SplashFragmentInjector,
        app.ui.settings.MoreFragmentInjector,
        screenmode.ScreenModeEntryPoint,

        // ---- quotes injectors ----
        favorites.FavoritesFragmentInjector,
        app.di.history.HistoryFragmentInjector,
        quote.YourQuotesFragmentInjector,
        createquote.CreateQuoteEntryPoint,
        sc.SelectCategoryFragmentInjector,
        quote.QuoteDialogsInjector,
        app.hilt.fragment.AddYourQuoteDialogFragmentInjector,

        // ---- home injectors ----
        dialogs.ScrollHintDialogInjector,

        // ---- categories injectors ----
        app.categories.injection.CategoriesFragmentInjector,
        categories.hilt.CreateCategoryFragmentInjector,
        bb.CategoryEmptyDialogComponent,
        bb.SelectCategoriesDialogComponent,
        app.injection.ConfirmationDialogInjector,

        // ---- backgrounds injectors ----
        app.backgrounds.download.BackgroundsFragmentEntryPoint,
        app.backgrounds.download.BackgroundLockedDialogEntryPoint,
        upload.UploadBackgroundFragmentInjector,
        com.norsavan.affirmations.ui.backgrounds.upload.dialog.UploadBackgroundDialogEntryPoint,
        com.norsavan.affirmations.ui.backgrounds.upload.dialog.BackgroundUploadedDialogEntryPoint,
        editbackground.EditBackgroundInjector,
        editbackground2.EditBackgroundOptionsInjector,
        app.editbackground.injection.EditBackgroundOptionSavedInjector,
        editfont.FontFragmentInjector,
        app.hilt.editbackground.EditBackgroundTextSizeFragmentEntryPoint,
        zenvavan.EditBackgroundTextColorInjector,
        pelraria.EditBackgroundAlignmentEntryPoint,

        // ---- share injectors ----
        com.norsavan.affirmations.ui.share.ShareFragmentInjector,
        setwallpaper.SetWallpaperEntryPoint,

        // ---- reminders injectors ----
        app.di.reminders.RemindersFragmentInjector,
        home.fragment.ReminderFragmentInjector,
        bindingdialog.RemindersLimitReachedDialogInjector,
        app.di.troubleshooting.BatteryOptimizationFragmentInjector,
        app.di.troubleshooting.FirstRestartDeviceFragmentInjector,
        app.di.troubleshooting.NotAsExpectedInjector,
        app.di.troubleshooting.RequestSentInjector,
        app.di.troubleshooting.SecondRestartDeviceInjector,
        app.di.troubleshooting.SelectTheIssueFragmentInjector,
        app.di.troubleshooting.SendEmailFragmentInjector,
        ui.troubleshooting.inject.CheckNotificationsInjector,
        ui.troubleshooting.inject.SetupReminderInjector,
        ui.troubleshooting.inject.AreYouReceivingNotificationsInjector,
        ui.troubleshooting.inject.EnjoyRemindersInjector,
        ui.troubleshooting.inject.StartTroubleshootingInjector,
        ui.troubleshooting.inject.ThankYouForAnswerInjector,
        troubleshooting.ReminderTroubleshootingInjector,

        // ---- onboarding injectors ----
        onboarding2.ContinueOnboardingInjector,
        app.onboarding.ViewBindingFragmentInjector,
        onboarding.areas.OnboardingAreasFragmentInjector,
        app.onboarding.animation.OnboardingReminderEntryPoint,
        app.onboarding.animation.SimplifiedReminderEntryPoint,
        talroto.FragmentInjector,

        DefaultViewModelFactories.FragmentEntryPoint {
    // App component, and the only parent the inject methods read. Every use case and repository
    // passed below is requested from it anew on each inject call, so nothing is cached in this
    // component.
    private final AppComponent singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    // Component of the hosting activity. The view-model factory request is forwarded to it, so a
    // change to the fragments' factory setup belongs there.
    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl = this;

    // The fragment this component was created for. It is package-private, so other components in
    // the package can read it. The inject methods get their target as a parameter and do not read
    // this field.
    final Fragment fragment;

    // Stores the three parents and the fragment as given, with no null checks. A null singletonC
    // would only fail once a method that reads it runs, for example injectScrollHintDialog.
    FragmentComponentImpl(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl, Fragment fragment) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragment = fragment;
    }

    // Hilt asks the fragment's component for this when it builds the fragment's default view-model
    // factory. Returning the activity component's value means the fragment and its activity
    // resolve Hilt view models the same way.
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return activityCImpl.getHiltInternalFactoryFactory();
    }

    // ---- start: inject methods ----
    // The start's fragments have no injected fields: their view models come from Hilt's factory.
    @Override
    public void injectSplashFragment(com.norsavan.affirmations.ui.splash.SplashFragment splashFragment) {
    }

    @Override
    public void injectFragment(com.norsavan.affirmations.ui.settings.MoreFragment moreFragment) {
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.settings.screen.ScreenModeFragment screenModeFragment) {
    }

    // ---- quotes: inject methods ----
    @Override
    public void injectFragment(com.norsavan.affirmations.ui.favorites.FavoritesFragment favoritesFragment) {
        // The favourites screen takes everything from its view model.
    }

    // Like its neighbours in this block, it is kept as an empty body only to satisfy its injector
    // interface.
    @Override
    public void injectHistoryFragment(com.norsavan.affirmations.ui.history.HistoryFragment historyFragment) {
        // The history screen takes everything from its view model.
    }

    @Override
    public void injectFragment(com.norsavan.affirmations.ui.quote.list.YourQuotesFragment yourQuotesFragment) {
        // The own-quotes list takes everything from its view model.
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.quote.create.CreateQuoteFragment fragment) {
        // Creating or editing a quote takes everything from its view model.
    }

    @Override
    public void injectSelectCategoryFragment(com.norsavan.affirmations.ui.quote.create.category.SelectCategoryFragment selectCategoryFragment) {
        // The category picker takes everything from its view model.
    }

    /** The own-quote dialogs report their screen through the app's screen use case. */
    @Override
    public void injectQuoteDialog(quote.BaseQuoteDialogFragment<?> dialog) {
        // The checks run in order and the first matching class wins. A BaseQuoteDialogFragment
        // subclass that matches none of the four returns with nothing set. The first branch writes
        // a field named currentScreen and the other three one named setCurrentScreen. Each of
        // these fields is written directly from this package, so it must stay public, and a new
        // dialog needs its own branch with its own field name.
        if (dialog instanceof com.norsavan.affirmations.ui.quote.list.dialog.QuotesLimitReachedDialogFragment) {
            ((com.norsavan.affirmations.ui.quote.list.dialog.QuotesLimitReachedDialogFragment) dialog).currentScreen = singletonC.setCurrentScreenUseCase();
        } else if (dialog instanceof com.norsavan.affirmations.ui.quote.create.dialog.QuoteCreatedDialogFragment) {
            ((com.norsavan.affirmations.ui.quote.create.dialog.QuoteCreatedDialogFragment) dialog).setCurrentScreen = singletonC.setCurrentScreenUseCase();
        } else if (dialog instanceof com.norsavan.affirmations.ui.quote.create.dialog.CategoriesLimitReachedDialogFragment) {
            ((com.norsavan.affirmations.ui.quote.create.dialog.CategoriesLimitReachedDialogFragment) dialog).setCurrentScreen = singletonC.setCurrentScreenUseCase();
        } else if (dialog instanceof com.norsavan.affirmations.ui.quote.create.category.dialog.CategoryLockedDialogFragment) {
            ((com.norsavan.affirmations.ui.quote.create.category.dialog.CategoryLockedDialogFragment) dialog).setCurrentScreen = singletonC.setCurrentScreenUseCase();
        }
    }

    /** The add-your-quote prompt of the advanced reminder reports its screen. */
    @Override
    public void injectFragment(com.norsavan.affirmations.ui.reminders.reminder.dialog.addYourQuote.AddYourQuoteDialogFragment fragment) {
        // The use case goes through ListenerSetter rather than a direct field write. It is fetched
        // from singletonC on every injection.
        app.hilt.fragment.ListenerSetter.setListener(fragment, singletonC.setCurrentScreenUseCase());
    }

    // ---- home: inject methods ----
    @Override
    public void injectScrollHintDialog(com.norsavan.affirmations.ui.main.dialog.ScrollHintDialog dialog) {
        // Three setters, each fed by a separate app-component accessor. None reads the value
        // another writes, so their order does not matter.
        dialog.setSetInactivityTimeForHint(singletonC.setInactivityTimeForHintUseCase());
        dialog.setShowSwitchNotShowHintDialog(singletonC.showSwitchNotShowScrollHintDialogUseCase());
        dialog.setSetCurrentScreen(singletonC.setCurrentScreenUseCase());
    }

    // ---- categories: inject methods ----
    @Override
    public void inject(com.norsavan.affirmations.ui.categories.CategoriesFragment categoriesFragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.categories.dialog.createCategory.CreateCategoryDialogFragment fragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.categories.dialog.CategoryEmptyDialogFragment fragment) {
        // Only the screen use case is handed over, through injectFactory of
        // CategoryEmptyDialogInjector.
        bb.CategoryEmptyDialogInjector.injectFactory(fragment, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.categories.dialog.SelectCategoriesDialogFragment fragment) {
        // The screen use case goes in through injectFactory, while the next call supplies the
        // don't-show-hint use case.
        bb.SelectCategoriesDialogInjector.injectFactory(fragment, singletonC.setCurrentScreenUseCase());
        // A new SetDontShowSelectCategoryHintDialogUseCase is built over the app-state repository
        // on every injection, so each dialog instance holds its own use case object.
        bb.SelectCategoriesDialogInjector.injectListener(fragment, new usecases.SetDontShowSelectCategoryHintDialogUseCase(singletonC.appStateRepository()));
    }

    @Override
    public void injectFragment(com.norsavan.affirmations.ui.confirmationDialogs.ConfirmationDialogFragment fragment) {
        // The confirmation dialog gets the screen use case through the static
        // ConfirmationDialogInjection helper rather than a field write here.
        app.injection.ConfirmationDialogInjection.inject(fragment, singletonC.setCurrentScreenUseCase());
    }

    // ---- backgrounds: inject methods ----
    @Override
    public void injectFragment(com.norsavan.affirmations.ui.backgrounds.select.BackgroundsFragment fragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    @Override
    public void injectDialog(com.norsavan.affirmations.ui.backgrounds.select.BackgroundLockedDialog dialog) {
        // The locked-background dialog takes the screen use case through the injector's
        // injectListener.
        app.backgrounds.download.BackgroundLockedDialogInjector.injectListener(dialog, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void injectFragment(com.norsavan.affirmations.ui.backgrounds.upload.UploadBackgroundFragment fragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.backgrounds.upload.dialog.UploadBackgroundDialog dialog) {
        // The field injector writes the screen use case into the upload dialog.
        com.norsavan.affirmations.ui.backgrounds.upload.dialog.UploadBackgroundDialogFieldInjector.injectCurrentScreen(dialog, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.backgrounds.upload.dialog.BackgroundUploadedDialogFragment dialog) {
        // Same pattern as the upload dialog, with its own field injector.
        com.norsavan.affirmations.ui.backgrounds.upload.dialog.BackgroundUploadedDialogFieldInjector.injectCurrentScreen(dialog, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void injectFragment(com.norsavan.affirmations.ui.editBackground.EditBackgroundFragment fragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    @Override
    public void injectFragment(com.norsavan.affirmations.ui.editBackground.items.EditBackgroundOptionsFragment fragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.editBackground.items.dialog.EditBackgroundOptionSavedDialogFragment dialog) {
        // The option-saved dialog gets the screen use case through injectOptions.
        app.editbackground.injection.EditBackgroundOptionFieldInjector.injectOptions(dialog, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.editBackground.items.editFont.EditBackgroundFontFragment fragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    @Override
    public void injectFragment(com.norsavan.affirmations.ui.editBackground.items.editTextSize.EditBackgroundTextSizeFragment fragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.editBackground.items.editColor.EditBackgroundTextColorFragment fragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.editBackground.items.pelraRia.EditBackgroundAlignmentFragment fragment) {
        // nothing injected: its view model comes from Hilt's factory
    }


    // ---- share: inject methods ----
    @Override
    public void injectShareDialogFragment(com.norsavan.affirmations.ui.share.ShareDialogFragment shareDialogFragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.share.dialog.SetWallpaperDialogFragment fragment) {
        // nothing injected: its view model comes from Hilt's factory
    }

    // ---- reminders: inject methods ----
    // The reminder and troubleshooting screens take everything from their view models; the dialogs
    // get the analytics screen use case.
    @Override
    public void injectRemindersFragment(com.norsavan.affirmations.ui.reminders.RemindersFragment fragment) {
    }

    @Override
    public void injectReminderFragment(com.norsavan.affirmations.ui.reminders.reminder.ReminderFragment fragment) {
    }

    @Override
    public void injectRemindersLimitReachedDialogFragment(com.norsavan.affirmations.ui.reminders.dialog.limitReached.RemindersLimitReachedDialogFragment fragment) {
        // A direct field write with no setter, so the dialog's currentScreen field must stay
        // public for this package to reach it.
        fragment.currentScreen = singletonC.setCurrentScreenUseCase();
    }

    @Override
    public void injectBatteryOptimizationFragment(com.norsavan.affirmations.ui.troubleshooting.items.BatteryOptimizationFragment fragment) {
    }

    @Override
    public void injectFirstRestartDeviceFragment(com.norsavan.affirmations.ui.troubleshooting.items.FirstRestartDeviceFragment fragment) {
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.troubleshooting.items.NotAsExpectedFragment fragment) {
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.troubleshooting.items.RequestSentFragment fragment) {
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.troubleshooting.items.SecondRestartDeviceFragment fragment) {
    }

    @Override
    public void injectSelectTheIssueFragment(com.norsavan.affirmations.ui.troubleshooting.items.SelectTheIssueFragment fragment) {
    }

    @Override
    public void injectSendEmailFragment(com.norsavan.affirmations.ui.troubleshooting.items.SendEmailFragment fragment) {
    }

    // Each of the six troubleshooting dialogs from here on is filled by its own MembersInjector
    // with the same screen use case. Adding a dialog takes an interface in the implements list, a
    // method here and a matching injector.
    @Override
    public void inject(com.norsavan.affirmations.ui.troubleshooting.dialog.CheckNotificationsDialogFragment fragment) {
        // The use case is passed as the second argument. The injector decides which field receives
        // it.
        ui.troubleshooting.inject.CheckNotificationsMembersInjector.inject(fragment, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.troubleshooting.dialog.SetupReminderDialogFragment fragment) {
        ui.troubleshooting.inject.SetupReminderMembersInjector.inject(fragment, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.troubleshooting.dialog.AreYouReceivingNotificationsDialogFragment fragment) {
        ui.troubleshooting.inject.AreYouReceivingNotificationsMembersInjector.inject(fragment, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.troubleshooting.dialog.EnjoyRemindersDialogFragment fragment) {
        ui.troubleshooting.inject.EnjoyRemindersMembersInjector.inject(fragment, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.troubleshooting.dialog.StartTroubleshootingDialogFragment fragment) {
        ui.troubleshooting.inject.StartTroubleshootingMembersInjector.inject(fragment, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void inject(com.norsavan.affirmations.ui.troubleshooting.dialog.ThankYouForAnswerDialogFragment fragment) {
        ui.troubleshooting.inject.ThankYouForAnswerMembersInjector.inject(fragment, singletonC.setCurrentScreenUseCase());
    }

    // The troubleshooting host fragment takes everything from its view model, which is built under
    // id 613 in the view-model component.
    @Override
    public void injectFragment(com.norsavan.affirmations.ui.troubleshooting.ReminderTroubleshootingFragment fragment) {
    }

    // ---- onboarding: inject methods ----
    @Override
    public void injectFragment(com.norsavan.affirmations.ui.onboarding.dialog.ContinueOnboardingDialogFragment fragment) {
        // ContinueOnboardingHelper installs the screen use case as the dialog's listener.
        onboarding2.ContinueOnboardingHelper.setFragmentListener(fragment, singletonC.setCurrentScreenUseCase());
    }

    @Override
    public void inject(app.onboarding.OnboardingOpeningFragment fragment) {
        // The event-logging use case is written first, then the screen use case. The two writes
        // are independent of each other.
        app.onboarding.ViewBindingFragmentFieldInjector.injectFirst(fragment, singletonC.logEventUseCase());
        app.onboarding.ViewBindingFragmentFieldInjector.injectSecond(fragment, singletonC.setCurrentScreenUseCase());
    }

    /** The life-areas page has no fields to inject: its view model comes from Hilt's factory. */
    @Override
    public void injectFragment(onboarding.areas.OnboardingAreasFragment fragment) {
    }

    /** The first-reminder page has no fields to inject: its view model comes from Hilt's factory. */
    @Override
    public void inject(app.onboarding.animation.OnboardingReminderFragment fragment) {
    }

    /** The simplified reminder has no fields to inject: its view model comes from Hilt's factory. */
    @Override
    public void inject(com.norsavan.affirmations.ui.onboarding.items.reminder.SimplifiedReminderFragment fragment) {
    }

    // Like the opening fragment, it takes the event-logging and screen use cases, here through
    // FragmentDependencySetter.
    @Override
    public void inject(talroto.OnboardingWidgetFragment fragment) {
        // setAppDependency receives the event use case and setWidgetDependency the screen use
        // case. Swapping them would hand each setter the wrong type.
        talroto.FragmentDependencySetter.setAppDependency(fragment, singletonC.logEventUseCase());
        talroto.FragmentDependencySetter.setWidgetDependency(fragment, singletonC.setCurrentScreenUseCase());
    }
}
