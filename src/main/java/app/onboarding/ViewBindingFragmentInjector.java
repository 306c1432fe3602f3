/*
 * Entry point HiltViewBindingFragment casts its component to, to inject OnboardingOpeningFragment.
 */
package app.onboarding;

public interface ViewBindingFragmentInjector {

    public void inject(OnboardingOpeningFragment fragment);
}
