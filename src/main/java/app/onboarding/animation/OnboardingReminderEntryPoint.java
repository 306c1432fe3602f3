/*
 * Declares how the component injects members into an OnboardingReminderFragment.
 */
package app.onboarding.animation;

public interface OnboardingReminderEntryPoint {
    void inject(OnboardingReminderFragment onboardingReminderFragment);
}
