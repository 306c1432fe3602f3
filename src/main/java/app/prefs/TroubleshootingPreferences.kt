/*
 * Keeps three independent troubleshooting flags in a private SharedPreferences file, each with a
 * public getter and setter. Nothing here links the flags; any order or meaning between them is up
 * to callers.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

class TroubleshootingPreferences(private val context: Context) {
    /**
     * The file opens lazily on first access, without thread synchronisation.
     */
    private val sharedPref: SharedPreferences by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(KEY_FOR_TROUBLESHOOTING, Context.MODE_PRIVATE)
    }

    fun hasRestartedDevice(): Boolean {
        // This reads false until setHasRestartedDevice stores a value.
        return sharedPref.getBoolean(KEY_FOR_HAS_RESTARTED_DEVICE, false)
    }

    fun isDeviceRebooted(): Boolean {
        return sharedPref.getBoolean(KEY_FOR_DEVICE_REBOOTED, false)
    }

    fun isFirstTimeTroubleshooting(): Boolean {
        // This is the only flag that defaults to true, and it stays true until
        // setFirstTimeTroubleshooting(false) is called.
        return sharedPref.getBoolean(KEY_FOR_TROUBLESHOOTING_FIST_TIME, true)
    }

    fun setDeviceRebooted(value: Boolean) {
        sharedPref.edit()
            .putBoolean(KEY_FOR_DEVICE_REBOOTED, value)
            .apply()
    }

    fun setFirstTimeTroubleshooting(value: Boolean) {
        sharedPref.edit()
            .putBoolean(KEY_FOR_TROUBLESHOOTING_FIST_TIME, value)
            .apply()
    }

    fun setHasRestartedDevice(value: Boolean) {
        sharedPref.edit()
            .putBoolean(KEY_FOR_HAS_RESTARTED_DEVICE, value)
            .apply()
    }

    companion object {
        private const val KEY_FOR_DEVICE_REBOOTED = "key_is_device_rebooted"
        private const val KEY_FOR_HAS_RESTARTED_DEVICE = "key_has_restarted_device"
        private const val KEY_FOR_TROUBLESHOOTING = "troubleshooting_prefs"
        /**
         * Stored data is found by this exact string, so changing it would make existing installs
         * fall back to the default.
         */
        private const val KEY_FOR_TROUBLESHOOTING_FIST_TIME = "key_fist_time_troubleshooting"
    }
}
