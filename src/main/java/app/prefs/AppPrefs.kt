/*
 * Stores app-wide settings and counters in the private "config_prefs" SharedPreferences file, one
 * property per key. Each getter reads its key on every access and falls back to a fixed default.
 * Each setter writes through its own editor with apply(), which updates the in-memory values at
 * once and saves to disk in the background. Widget IDs are stored as one comma-joined string. The
 * net promoter flag uses the presence of its key to tell "never set" apart from false.
 */
package app.prefs

import android.content.Context
import app.motivation.model.TutorialSection

/**
 * Shared preferences that are related to the values that are used in the global applications scope.
 *
 */
class AppPrefs(context: Context) {
    /**
     * The file is opened on the first property access rather than at construction, and the NONE
     * mode means the lazy holder does no locking.
     */
    private val sharedPref by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    var appOpenCounter: Long
        get() {
            // Starts at 0 when nothing has been stored. Incrementing is left to callers, which
            // read, add and write back as separate steps.
            return sharedPref.getLong(KEY_APP_OPN_COUNTER, 0)
        }
        set(value) {
            sharedPref.edit().putLong(KEY_APP_OPN_COUNTER, value).apply()
        }

    /**
     * Null when nothing has been stored. Entries that don't parse as Int are dropped, so "3,7,x"
     * reads back as {3, 7}. An empty set is written as "" and reads back as an empty set, because
     * its single empty piece fails to parse.
     */
    var widgetIds: Set<Int>?
        get() {
            val str = sharedPref.getString(KEY_APP_WIDGET_IDS, null)
            return str?.let { s ->
                s.split(",")
                    .mapNotNull { it.toIntOrNull() }
                    .toSet()
            }
        }
        set(value) {
            // Passing null stores a null string, which SharedPreferences treats as removing the
            // key, so the getter returns null again.
            sharedPref.edit()
                .putString(
                    KEY_APP_WIDGET_IDS,
                    value?.joinToString(separator = ",") { it.toString() }
                )
                .apply()
        }

    var completedHomeScreenDialogs: Set<String>
        get() {
            // A missing key gives null, which is replaced by an empty set so callers never see
            // null.
            return sharedPref.getStringSet(KEY_COMPLETED_HOME_SCREEN_DIALOGS, null) ?: emptySet()
        }
        set(value) {
            // Replaces the whole stored set, so adding one entry means writing the old entries
            // plus the new one.
            sharedPref.edit().putStringSet(KEY_COMPLETED_HOME_SCREEN_DIALOGS, value).apply()
        }

    var showDialogSelectCategories: Boolean
        get() {
            return sharedPref.getBoolean(KEY_SHOW_DIALOG_SELECT_CATEGORIES, false)
        }
        set(value) {
            sharedPref.edit().putBoolean(KEY_SHOW_DIALOG_SELECT_CATEGORIES, value).apply()
        }

    var inactivityTimeForHint: Long
        get() {
            return sharedPref.getLong(KEY_INACTIVITY_TIME_FOR_HINT, 5000L)
        }
        set(value) {
            sharedPref.edit().putLong(KEY_INACTIVITY_TIME_FOR_HINT, value).apply()
        }

    var lastHomeScreenDialog: String?
        get() {
            return sharedPref.getString(KEY_LAST_HOME_SCREEN_DIALOG, null)
        }
        set(value) {
            sharedPref.edit().putString(KEY_LAST_HOME_SCREEN_DIALOG, value).apply()
        }

    var nextTutorial: String
        get() {
            // Falls back to the id of TutorialSection.CUSTOMIZE_BACKGROUND when no tutorial has
            // been stored.
            return sharedPref.getString(KEY_NEXT_TUTORIAL, null) ?: TutorialSection.CUSTOMIZE_BACKGROUND.id
        }
        set(value) {
            sharedPref.edit().putString(KEY_NEXT_TUTORIAL, value).apply()
        }

    var numberOfSwipedQuotes: Int
        get() {
            return sharedPref.getInt(KEY_NUMBER_OF_SWIPED_QUOTES, 0)
        }
        set(value) {
            sharedPref.edit().putInt(KEY_NUMBER_OF_SWIPED_QUOTES, value).apply()
        }

    var screenMode: Int
        get() {
            // Returns -1 until a mode has been written.
            return sharedPref.getInt(KEY_SCREEN_MODE, -1)
        }
        set(value) {
            sharedPref.edit().putInt(KEY_SCREEN_MODE, value).apply()
        }

    var showDialogSwipes: Boolean
        get() {
            return sharedPref.getBoolean(KEY_SHOW_DIALOG_SWIPES, true)
        }
        set(value) {
            sharedPref.edit().putBoolean(KEY_SHOW_DIALOG_SWIPES, value).apply()
        }

    var showNetPromoterScoreDialog: Boolean?
        get() {
            // contains() separates three states: null if the key was never written, otherwise the
            // stored true or false.
            return if (sharedPref.contains(KEY_SHOW_NET_PROMOTER_SCORE_DIALOG))
                sharedPref.getBoolean(KEY_SHOW_NET_PROMOTER_SCORE_DIALOG, false)
            else
                null
        }
        set(value) {
            // Null is not stored as absent; it writes false, so after assigning null the getter
            // returns false rather than null.
            sharedPref.edit()
                .putBoolean(KEY_SHOW_NET_PROMOTER_SCORE_DIALOG, value ?: false)
                .apply()
        }

    var showSubscriptionScreen: Boolean
        get() {
            return sharedPref.getBoolean(KEY_SHOW_SUBSCRIPTION_SCREEN, true)
        }
        set(value) {
            sharedPref.edit().putBoolean(KEY_SHOW_SUBSCRIPTION_SCREEN, value).apply()
        }

    var showTutorial: Boolean
        get() {
            return sharedPref.getBoolean(KEY_SHOW_TUTORIAL, true)
        }
        set(value) {
            sharedPref.edit().putBoolean(KEY_SHOW_TUTORIAL, value).apply()
        }

    var widgetUpdatePeriod: Long
        get() {
            // The default is 30 * 60 * 1000 = 1,800,000, which is 30 minutes if read as
            // milliseconds.
            return sharedPref.getLong(KEY_WIDGET_UPDATE_PERIOD, 30 * 60 * 1000L)
        }
        set(value) {
            sharedPref.edit().putLong(KEY_WIDGET_UPDATE_PERIOD, value).apply()
        }

    var appRated: Boolean
        get() = sharedPref.getBoolean(KEY_APP_RATED, false)
        set(value) {
            sharedPref.edit().putBoolean(KEY_APP_RATED, value).apply()
        }

    /**
     * These key strings are what is saved on disk, so renaming one leaves existing stored values
     * unreadable under the new name.
     */
    companion object {
        private const val SHARED_PREFERENCES_FILE_NAME = "config_prefs"
        private const val KEY_APP_OPN_COUNTER = "KEY_APP_OPN_COUNTER"
        private const val KEY_APP_RATED = "KEY_APP_RATED"
        private const val KEY_APP_WIDGET_IDS = "KEY_APP_WIDGET_IDS"
        private const val KEY_COMPLETED_HOME_SCREEN_DIALOGS = "KEY_COMPLETED_HOME_SCREEN_DIALOGS"
        private const val KEY_SHOW_DIALOG_SELECT_CATEGORIES = "KEY_SHOW_DIALOG_SELECT_CATEGORIES"
        private const val KEY_INACTIVITY_TIME_FOR_HINT = "KEY_INACTIVITY_TIME_FOR_HINT"
        private const val KEY_LAST_HOME_SCREEN_DIALOG = "KEY_LAST_HOME_SCREEN_DIALOG"
        private const val KEY_NEXT_TUTORIAL = "KEY_NEXT_TUTORIAL"
        private const val KEY_NUMBER_OF_SWIPED_QUOTES = "KEY_NUMBER_OF_SWIPED_QUOTES"
        private const val KEY_SCREEN_MODE = "KEY_SCREEN_MODE"
        private const val KEY_SHOW_DIALOG_SWIPES = "KEY_SHOW_DIALOG_SWIPES"
        private const val KEY_SHOW_NET_PROMOTER_SCORE_DIALOG = "KEY_SHOW_NET_PROMOTER_SCORE_DIALOG"
        private const val KEY_SHOW_SUBSCRIPTION_SCREEN = "KEY_SHOW_SUBSCRIPTION_SCREEN"
        private const val KEY_SHOW_TUTORIAL = "KEY_SHOW_TUTORIAL"
        private const val KEY_WIDGET_UPDATE_PERIOD = "KEY_WIDGET_UPDATE_PERIOD"
    }
}
