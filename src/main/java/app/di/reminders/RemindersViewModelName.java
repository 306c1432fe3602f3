package app.di.reminders;

public final class RemindersViewModelName { // app.di.reminders.RemindersViewModelName
    /**
     * Plain string, not a class reference, so renaming the view model leaves it unchanged.
     */
    public static String getClassName() {
        return "com.norsavan.affirmations.ui.reminders.RemindersViewModel";
    }
}
