/*
 * Returns the battery optimization view model's fully qualified class name as a constant string.
 */
package app.di.troubleshooting;

public final class BatteryOptimizationViewModelName { // app.di.troubleshooting.BatteryOptimizationViewModelName
    public static String getClassName() {
        return "com.norsavan.affirmations.ui.troubleshooting.items.BatteryOptimizationViewModel";
    }
}
