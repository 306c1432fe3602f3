/*
 * Supplies the fully qualified reminder view model class name as a constant string.
 */
package home.fragment;

public final class ReminderViewModelName {
   public static String getViewModelClassName() {
      return "com.norsavan.affirmations.ui.reminders.reminder.ReminderViewModel";
   }
}
