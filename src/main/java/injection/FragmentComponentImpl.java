package injection;

import androidx.fragment.app.Fragment;

import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/**
 * The component of one fragment: it injects the fragment and hands Hilt's view-model factory on
 * from its activity's component.
 */
public final class FragmentComponentImpl implements FragmentComponent,
        // ---- start injectors ----

        // ---- quotes injectors ----

        // ---- home injectors ----

        // ---- categories injectors ----

        // ---- backgrounds injectors ----

        // ---- share injectors ----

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

    // ---- quotes: inject methods ----

    // ---- home: inject methods ----

    // ---- categories: inject methods ----

    // ---- backgrounds: inject methods ----

    // ---- share: inject methods ----

    // ---- reminders: inject methods ----

    // ---- onboarding: inject methods ----
    @Override
    public void injectFragment(com.norsavan.affirmations.ui.onboarding.dialog.ContinueOnboardingDialogFragment fragment) {
        onboarding2.ContinueOnboardingHelper.setFragmentListener(fragment, singletonC.setCurrentScreenUseCase());
    }
}
