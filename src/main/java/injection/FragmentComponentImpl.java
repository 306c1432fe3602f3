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

        // ---- home injectors ----
        dialogs.ScrollHintDialogInjector,

        // ---- categories injectors ----

        // ---- backgrounds injectors ----

        // ---- share injectors ----
        com.norsavan.affirmations.ui.share.ShareFragmentInjector,
        setwallpaper.SetWallpaperEntryPoint,

        // ---- reminders injectors ----

        // ---- onboarding injectors ----
        onboarding2.ContinueOnboardingInjector,

        DefaultViewModelFactories.FragmentEntryPoint {
    private final AppComponent singletonC;

    private final ActivityRetainedComponentImpl activityRetainedCImpl;

    private final ActivityComponentImpl activityCImpl;

    private final FragmentComponentImpl fragmentCImpl = this;

    final Fragment fragment;

    FragmentComponentImpl(AppComponent singletonC, ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl, Fragment fragment) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragment = fragment;
    }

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

    // ---- home: inject methods ----
    @Override
    public void injectScrollHintDialog(com.norsavan.affirmations.ui.main.dialog.ScrollHintDialog dialog) {
        dialog.setSetInactivityTimeForHint(singletonC.setInactivityTimeForHintUseCase());
        dialog.setShowSwitchNotShowHintDialog(singletonC.showSwitchNotShowScrollHintDialogUseCase());
        dialog.setSetCurrentScreen(singletonC.setCurrentScreenUseCase());
    }

    // ---- categories: inject methods ----

    // ---- backgrounds: inject methods ----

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

    // ---- onboarding: inject methods ----
    @Override
    public void injectFragment(com.norsavan.affirmations.ui.onboarding.dialog.ContinueOnboardingDialogFragment fragment) {
        onboarding2.ContinueOnboardingHelper.setFragmentListener(fragment, singletonC.setCurrentScreenUseCase());
    }
}
