package onboarding.areas;

/**
 * Injects dependencies into an OnboardingAreasFragment instance.
 */
public interface OnboardingAreasFragmentInjector {
    void injectFragment(OnboardingAreasFragment onboardingAreasFragment);
}
