package troubleshooting;

public final class ReminderTroubleshootingViewModelNames {
    /**
     * Must match the view model's fully qualified class name; the key is built from it.
     */
    public static String viewModelClassName() {
        return "com.norsavan.affirmations.ui.troubleshooting.ReminderTroubleshootingViewModel";
    }
}
