/*
 * Keeps quote reading state in the private "quotes_prefs" file: the ID of the last read quote,
 * which is -1 until one is written, and a migration status string that defaults to "PENDING".
 */
package app.prefs

import android.content.Context

/**
 * Shared preferences that are related to quotes.
 *
 */
class QuotePrefs(context: Context) {
    private val sharedPref by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    var lastReadQuote: Int
        get() {
            return sharedPref.getInt(KEY_LAST_READ_QUOTE_ID, -1)
        }
        set(value) {
            sharedPref.edit().putInt(KEY_LAST_READ_QUOTE_ID, value).apply()
        }

    var migrationStatus: String
        get() {
            return sharedPref.getString(CATEGORIES_MIGRATION_STATUS, "PENDING") ?: "PENDING"
        }
        set(value) {
            sharedPref.edit().putString(CATEGORIES_MIGRATION_STATUS, value).apply()
        }

    companion object {
        private const val SHARED_PREFERENCES_FILE_NAME = "quotes_prefs"
        /**
         * Uses the same key text as CategoryPrefs, but in a different file, so the two statuses
         * are stored separately.
         */
        private const val CATEGORIES_MIGRATION_STATUS = "KEY_CATEGORIES_MIGRATION_STATUS"
        private const val KEY_LAST_READ_QUOTE_ID = "key_last_read_quote"
    }
}
