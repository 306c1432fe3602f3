/*
 * Keeps background-image state in the private "backgrounds_prefs" file. It holds a migration
 * status, converted to and from SyncStatus through its string value, and the unlocked background
 * IDs, stored as a string set. Both setters write with apply().
 */
package app.prefs

import android.content.Context
import app.motivation.model.SyncStatus

/**
 * Shared preferences that are related to background images.
 *
 */
class BackgroundPrefs(context: Context) {
    private val sharedPref by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    var migrationStatus: SyncStatus
        get() {
            val str = sharedPref.getString(
                KEY_CATEGORIES_MIGRATION_STATUS,
                "pending"
            ) ?: "pending"

            // The stored string is compared with each SyncStatus value. A string that matches none
            // of them falls back to PENDING.
            return SyncStatus.values().firstOrNull { it.value == str } ?: SyncStatus.PENDING
        }
        set(value) {
            sharedPref.edit().putString(KEY_CATEGORIES_MIGRATION_STATUS, value.value).apply()
        }

    var unlockedBackgrounds: List<Int>
        get() {
            // Order is not kept: IDs come back in the set's iteration order, and duplicates passed
            // to the setter collapse into one entry.
            return sharedPref.getStringSet(KEY_UNLOCKED_BACKGROUNDS, emptySet())
                ?.map { it.toInt() }
                ?: emptyList()
        }
        set(value) {
            sharedPref.edit()
                .putStringSet(KEY_UNLOCKED_BACKGROUNDS, value.map { it.toString() }.toSet())
                .apply()
        }

    companion object {
        private const val SHARED_PREFERENCES_FILE_NAME = "backgrounds_prefs"
        private const val KEY_UNLOCKED_BACKGROUNDS = "key_unlocked_backgrounds"
        private const val KEY_CATEGORIES_MIGRATION_STATUS =
            "key_categories_migration_status"
    }
}
