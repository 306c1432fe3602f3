/*
 * Stores reminder scheduling settings and the request codes of scheduled reminders in the private
 * "notification_prefs" file. Start time, end time, selected days, count and the scheduled flag are
 * only read here, each with a default. Codes are grouped by tag: the "key_tags" set lists the
 * known tags, and each tag's codes sit in their own string set under "key_" plus the tag. The tag
 * set and the per-tag entries must be kept in step, which removeTag and setCodes do.
 */
package app.prefs

import android.content.Context
import logging.Logger

/**
 * Shared preferences that are related to reminders.
 *
 */
class ReminderPrefs(context: Context) {
    private val sharedPref by lazy(LazyThreadSafetyMode.NONE) {
        context.getSharedPreferences(SHARED_PREFERENCES_FILE_NAME, Context.MODE_PRIVATE)
    }

    val endTime: String
        get() {
            return sharedPref.getString(KEY_END_TIME, "22:00") ?: "22:00"
        }

    var migrationStatus: String
        get() {
            return sharedPref.getString(REMINDERS_MIGRATION_STATUS, "PENDING") ?: "PENDING"
        }
        set(value) {
            sharedPref.edit().putString(REMINDERS_MIGRATION_STATUS, value).apply()
        }

    val notificationsCount: Int
        get() {
            return sharedPref.getInt(KEY_NOTIFICATIONS_COUNT, 10)
        }

    val remindersScheduled: Boolean
        get() {
            return sharedPref.getBoolean(KEY_REMINDERS_SCHEDULED, false)
        }

    val selectedDays: String
        get() {
            return sharedPref.getString(KEY_SELECTED_DAYS, null)
                ?: "mon:tue:wed:thu:fri"
        }

    val startTime: String
        get() {
            return sharedPref.getString(KEY_START_TIME, "09:00") ?: "09:00"
        }

    var tags: Set<String>
        get() {
            return sharedPref.getStringSet(KEY_TAGS, emptySet()) ?: setOf()
        }
        set(value) {
            sharedPref.edit().putStringSet(KEY_TAGS, value).apply()
        }

    /**
     * Collects codes from every known tag; for example, tags {"a", "b"} read "key_a" and "key_b".
     * Values that fail to parse are logged and skipped, and a per-tag set whose tag is not listed
     * is ignored.
     */
    fun getAllCodes(): List<Int> {
        val codes = mutableListOf<Int>()
        for (tag in tags) {
            val stringSet = sharedPref.getStringSet(KEY_ + tag, emptySet()) ?: emptySet()
            for (requestCode in stringSet) {
                try {
                    codes.add(requestCode.toInt())
                } catch (e: NumberFormatException) {
                    Logger.Forest.d(e)
                }
            }
        }
        return codes
    }

    fun getCodes(
        tag: String
    ): List<Int> {
        // A tag missing from the tag set yields an empty list, even if a per-tag entry exists for
        // it.
        if (!tags.contains(tag)) return listOf()

        // Strings that fail to parse become -1 and are then removed, so any stored "-1" is dropped
        // as well.
        return (sharedPref.getStringSet(KEY_ + tag, emptySet()) ?: emptySet())
            .map { s ->
                try {
                    s.toInt()
                } catch (e: NumberFormatException) {
                    Logger.Forest.d(e)
                    -1
                }
            }
            .toMutableList()
            .apply {
                // -1 marks codes that could not be parsed
                removeAll { it == -1 }
            }
    }

    fun removeTag(tag: String) {
        if (!tags.contains(tag)) return

        // The set returned by getStringSet must not be changed in place, so a copy is edited and
        // written back.
        tags = tags.toMutableSet().apply { remove(tag) }
        sharedPref.edit().remove(KEY_ + tag).apply()
    }

    fun setCodes(
        tag: String,
        codes: List<Int>
    ) {
        if (!tags.contains(tag)) {
            // Registers the tag first. The new codes then replace any earlier ones for that tag,
            // and duplicate codes collapse into one string.
            tags = tags.toMutableSet().apply { this.add(tag) }
        }

        sharedPref.edit()
            .putStringSet(
                KEY_ + tag,
                codes.map { i -> i.toString() }.toSet()
            )
            .apply()
    }

    companion object {
        private const val SHARED_PREFERENCES_FILE_NAME = "notification_prefs"
        private const val KEY_ = "key_"
        private const val KEY_END_TIME = "key_end_time"
        private const val KEY_NOTIFICATIONS_COUNT = "key_notifications_count"
        private const val KEY_REMINDERS_SCHEDULED = "key_reminders_scheduled"
        private const val KEY_SELECTED_DAYS = "key_selected_days"
        private const val KEY_START_TIME = "key_start_time"
        private const val KEY_TAGS = "key_tags"
        private const val REMINDERS_MIGRATION_STATUS = "KEY_REMINDERS_MIGRATION_STATUS"
    }
}
