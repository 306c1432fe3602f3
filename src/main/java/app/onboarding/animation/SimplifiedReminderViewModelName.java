/*
 * Returns the fixed, fully qualified class name of the simplified reminder view model.
 */
package app.onboarding.animation;

public final class SimplifiedReminderViewModelName {
    public static String viewModelClassName() {
        return "com.norsavan.affirmations.ui.onboarding.items.reminder.SimplifiedReminderViewModel";
    }
}
