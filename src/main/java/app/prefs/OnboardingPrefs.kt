/*
 * Tracks onboarding progress in the private "onb_prefs" file: the position reached, stored under
 * the key "onboarding_position", and whether onboarding is finished. On first run these read as 0
 * and false, and both are written with apply().
 */
package app.prefs

import android.content.Context

/**
 * Shared preferences that are related to the onboarding process.
 *
 */
class OnboardingPrefs(context: Context) {
    private val sharedPref by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    var onboardingPosition: Int
        get() {
            return sharedPref.getInt(ONBOARDING_KEY_ANALYTICS_INDEX, 0)
        }
        set(value) {
            sharedPref.edit().putInt(ONBOARDING_KEY_ANALYTICS_INDEX, value).apply()
        }

    var onbDone: Boolean
        get() {
            return sharedPref.getBoolean(KEY_ONB_DONE, false)
        }
        set(value) {
            sharedPref.edit().putBoolean(KEY_ONB_DONE, value).apply()
        }

    companion object {
        private const val SHARED_PREFERENCES_FILE_NAME = "onb_prefs"
        private const val ONBOARDING_KEY_ANALYTICS_INDEX = "onboarding_position"
        private const val KEY_ONB_DONE = "key_onb_done"
    }
}
