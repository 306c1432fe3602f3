/*
 * Returns the fixed, fully qualified class name of the onboarding reminder view model.
 */
package app.onboarding.animation;

public final class OnboardingReminderViewModelName {
    public static String viewModelClassName() {
        return "com.norsavan.affirmations.ui.onboarding.items.reminder.OnboardingReminderViewModel";
    }
}
