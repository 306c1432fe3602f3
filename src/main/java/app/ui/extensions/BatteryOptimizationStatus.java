/*
 * Lists the five outcomes a battery optimization check can report.
 */
package app.ui.extensions;

public enum BatteryOptimizationStatus {
    IGNORING,
    NOT_IGNORING,
    POWER_MANAGER_IS_NULL,
    OLD_ANDROID_API,
    PERMISSION_DENIED
}
