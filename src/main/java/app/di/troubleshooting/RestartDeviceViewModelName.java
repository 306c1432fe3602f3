package app.di.troubleshooting;

public final class RestartDeviceViewModelName {
    /**
     * The fully qualified name of the RestartDeviceViewModel class.
     */
    public static String getClassName() {
        // Plain string, so it must be updated by hand if the view model moves.
        return "com.norsavan.affirmations.ui.troubleshooting.items.RestartDeviceViewModel";
    }
}
