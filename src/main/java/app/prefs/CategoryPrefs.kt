/*
 * Holds quote-category state in the private "category_prefs" file: a migration status string that
 * defaults to "PENDING", and the set of unlocked category IDs.
 */
package app.prefs

import android.content.Context

/**
 * Shared preferences that are related to quote categories.
 *
 */
class CategoryPrefs(context: Context) {
    private val sharedPref by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Returned only while no unlocked set has been stored; this set is never written to disk on
     * its own.
     */
    private val defaultUnlockedIds: Set<String> by lazy(LazyThreadSafetyMode.NONE) {
        setOf("10", "23", "27", "32", "35", "36", "38", "44", "48", "53")
    }

    var migrationStatus: String
        get() {
            return sharedPref.getString(KEY_CATEGORIES_MIGRATION_STATUS, "PENDING") ?: "PENDING"
        }
        set(value) {
            sharedPref.edit().putString(KEY_CATEGORIES_MIGRATION_STATUS, value).apply()
        }

    var unlockedCategoryIds: Set<String>
        get() {
            // Once any set has been written, including an empty one, it fully replaces these
            // defaults.
            return sharedPref.getStringSet(UNLOCKED_CATEGORIES_IDS, defaultUnlockedIds)
                ?: emptySet()
        }
        set(value) {
            sharedPref.edit().putStringSet(UNLOCKED_CATEGORIES_IDS, value).apply()
        }

    companion object {
        private const val SHARED_PREFERENCES_FILE_NAME = "category_prefs"

        private const val KEY_CATEGORIES_MIGRATION_STATUS =
            "KEY_CATEGORIES_MIGRATION_STATUS"

        private const val UNLOCKED_CATEGORIES_IDS = "UNLOCKED_CATEGORIES_IDS"
    }
}
