/*
 * Manages stored reminders and one temporary reminder that is being edited, exposing the results
 * as `Result` values through `ProfileRepository`. Most editing methods read the temporary reminder
 * with `getBackup`, change one field and write it back with `restoreBackup`. Along the way they
 * turn `NetworkException` and `ParseException2` into failures. The start and end time steppers
 * round a copied calendar and then hand it to `updateStartTime` or `updateEndTime`, which run
 * `checkTimeOrder` before storing. Notification times are derived from a reminder's start time,
 * end time and frequency.
 */
package app.repository

import app.data.api.BackupRepository
import app.data.api.ScheduleRepository
import app.core.contracts.ResourceProvider
import app.mapping.BackgroundItemFactory
import app.motivation.model.NotificationTime
import app.motivation.model.Reminder
import app.motivation.model.Weekday
import com.norsavan.affirmations.R
import domain.repository.ProfileRepository
import exceptions.NetworkException
import exceptions.ParseException2
import kotlinx.coroutines.flow.Flow
import java.util.Calendar
import timber.log.Timber

class RemindersRepositoryImpl(
    private val remindersDataSource: ScheduleRepository,
    private val temporaryReminderDataSource: BackupRepository,
    private val resourceDataSource: ResourceProvider,
) : ProfileRepository {
    /**
     * Read once when the instance is built, so later saves or deletions do not change what
     * `getNotificationCount` returns or the id that `getReminder` treats specially.
     */
    private val initialNotificationCount: Int = remindersDataSource.getCount()
    /**
     * Step used by the four time steppers, so one press moves a time to the next or previous
     * half-hour mark.
     */
    private val stepMinutes = 30
    /**
     * Lower and upper bounds on frequency, enforced only by the validate methods that
     * `decrementFrequency` and `incrementFrequency` call.
     */
    private val minNotificationCount = 1
    private val maxNotificationCount = 30

    // Formats the calendar time with the data source's date format.
    private fun formatTime(calendar: Calendar) =
        remindersDataSource.getDateFormat().format(calendar.time)

    // Builds today's notification times of a reminder, spread over its start-end range by its frequency.
    private fun buildNotificationTimes(
        reminder: Reminder,
    ): List<NotificationTime> {
        val startCal = reminder.startTime.calendar
        val endCal = reminder.endTime.calendar
        val frequency = reminder.frequency
        val todayMs = System.currentTimeMillis()
        // Integer seconds per step, taken from the full millisecond difference and not just the
        // time of day. Example: start 09:00, end 21:00, frequency 4 gives 43200 / 4 = 10800 s, so
        // notifications fall at 12:00, 15:00, 18:00 and 21:00.
        val stepSeconds = ((endCal.timeInMillis - startCal.timeInMillis) / 1000 / frequency).toInt()
        return if (frequency == 1) {
            // Single notification: place it at the midpoint between start and end.
            val single = Calendar.getInstance().apply {
                // Anchors the result on today's date, and then only the hour, minute and second
                // are copied from the start time.
                timeInMillis = todayMs
                set(Calendar.HOUR_OF_DAY, startCal.get(Calendar.HOUR_OF_DAY))
                set(Calendar.MINUTE, startCal.get(Calendar.MINUTE))
                set(Calendar.SECOND, startCal.get(Calendar.SECOND))
                // Half of the whole range: with start 09:00, end 21:00 and frequency 1,
                // stepSeconds is 43200 and the single time is 09:00 + 21600 s = 15:00.
                add(Calendar.SECOND, stepSeconds / 2)
            }
            listOf(
                BackgroundItemFactory.createNotificationTime(
                    single,
                    remindersDataSource.getDateFormat()
                )
            )
        } else {
            // Multiple notifications: each one step after the previous, starting from the start time.
            var lastTime = startCal
            val items = mutableListOf<NotificationTime>()
            // Each pass builds a fresh calendar from the previous time of day plus one step, so
            // the first item is one step after the start rather than at the start itself.
            for (i in 0 until frequency) {
                val nextTimeCal = Calendar.getInstance().apply {
                    timeInMillis = todayMs
                    set(Calendar.HOUR_OF_DAY, lastTime.get(Calendar.HOUR_OF_DAY))
                    set(Calendar.MINUTE, lastTime.get(Calendar.MINUTE))
                    set(Calendar.SECOND, lastTime.get(Calendar.SECOND))
                    add(Calendar.SECOND, stepSeconds)
                }
                // Chains the steps, so the next iteration offsets from this result instead of from
                // the start time.
                lastTime = nextTimeCal
                items.add(
                    BackgroundItemFactory.createNotificationTime(
                        nextTimeCal,
                        remindersDataSource.getDateFormat()
                    )
                )
            }
            items
        }
    }

    /**
     * Throws `IllegalStateException` when the temporary reminder's frequency is already 1 or less.
     * `decrementFrequency` catches it in its outer try. A `NetworkException` from `getBackup` here
     * reaches that method's inner catch.
     */
    private suspend fun validateDecrementNumberOfNotifications() {
        val minNotificationCount = minNotificationCount
        val reminder = temporaryReminderDataSource.getBackup()
        if (reminder.frequency <= minNotificationCount) {
            throw IllegalStateException()
        }
    }

    /**
     * Throws `IllegalStateException` when the frequency is already 30 or more. It reads the backup
     * on its own, so `incrementFrequency` reads it twice.
     */
    private suspend fun validateIncrementNumberOfNotifications() {
        val maxNotificationCount = maxNotificationCount
        val reminder = temporaryReminderDataSource.getBackup()
        if (reminder.frequency >= maxNotificationCount) {
            throw IllegalStateException()
        }
    }

    // Ensures start time comes before end time, otherwise throws an IllegalArgumentException.
    private fun checkTimeOrder(reminder: Reminder) {
        val startCal = reminder.startTime.calendar
        val endCal = reminder.endTime.calendar
        // Only hour and minute are compared, so date and seconds are ignored. Example: start 10:30
        // and end 10:30 fail, while 10:30 and 10:31 pass.
        val startTimeInMinutes = Pair(startCal.get(Calendar.HOUR_OF_DAY), startCal.get(Calendar.MINUTE))
        val endTimeInMinutes = Pair(endCal.get(Calendar.HOUR_OF_DAY), endCal.get(Calendar.MINUTE))
        if (!(startTimeInMinutes.first < endTimeInMinutes.first ||
                (startTimeInMinutes.first == endTimeInMinutes.first && startTimeInMinutes.second < endTimeInMinutes.second))
        ) {
            // `require(false)` always throws `IllegalArgumentException` here. Its message fills
            // the resource placeholder with the formatted end time, and `updateStartTime` and
            // `updateEndTime` catch it in their outer try.
            require(false) { String.format(resourceDataSource.getString(R.string.wrong_start_time_placeholder), formatTime(endCal)) }
        }
    }

    /**
     * Passes the data source's stream through unchanged.
     */
    override fun getRemindersFlow(): Flow<List<Reminder>> = remindersDataSource.observeItems()

    override fun getNotificationCount(): Int = initialNotificationCount

    /**
     * Any exception from `saveItem` escapes the call instead of becoming a failed `Result`.
     */
    override suspend fun saveReminder(reminder: Reminder): Result<Unit> =
        Result.success(remindersDataSource.saveItem(reminder))

    // Falls back to the first stored reminder, kept as the temporary one, when reading the temporary reminder fails.
    override suspend fun getTemporaryReminder(): Result<Reminder> = try {
        Result.success(temporaryReminderDataSource.getBackup())
    } catch (e: NetworkException) {
        val reminder = remindersDataSource.getFirstItem()
        // Writes the fallback back, so later edits that call `getBackup` work on this same
        // reminder.
        temporaryReminderDataSource.restoreBackup(reminder)
        Result.success(reminder)
    }

    override suspend fun getNotificationsTime(id: Int): Result<List<NotificationTime>> {
        // Linear search over all stored items; when no id matches, the result is a failure
        // carrying `NoSuchElementException`.
        val reminder = remindersDataSource.getItems().firstOrNull { it.id == id }
        return if (reminder == null) {
            Result.failure(NoSuchElementException("Reminder not found"))
        } else {
            Result.success(buildNotificationTimes(reminder))
        }
    }

    /**
     * Same derivation as `getNotificationsTime`, but for the reminder currently being edited.
     */
    override suspend fun getTemporaryNotificationsTime(): Result<List<NotificationTime>> = try {
        val reminder = temporaryReminderDataSource.getBackup()
        Result.success(buildNotificationTimes(reminder))
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }

    // An id equal to the notification count loads the first stored item instead.
    override suspend fun getReminder(id: Int): Result<Reminder> = try {
        // Example: with a cached count of 5, an id of 5 loads the first item, while an id of 3
        // searches the list. `first` throws `NoSuchElementException` when nothing matches, and the
        // catch below turns that into a failure.
        val reminder = if (id != getNotificationCount()) {
            remindersDataSource.getItems().first { it.id == id }
        } else {
            remindersDataSource.getFirstItem()
        }
        Result.success(reminder)
    } catch (e: NoSuchElementException) {
        Timber.d(e)
        Result.failure(e)
    }

    /**
     * Returns the last stored item as is, without creating or storing anything here.
     */
    override suspend fun createNewReminder(): Result<Reminder> =
        Result.success(remindersDataSource.getLastItem())

    override suspend fun setIncludeImage(includeImage: Boolean): Result<Unit> = try {
        // Changes the flag on the object that `getBackup` returned, then stores that object back.
        var includeImageToReminder = temporaryReminderDataSource.getBackup()
        includeImageToReminder.includeImage = includeImage
        temporaryReminderDataSource.restoreBackup(includeImageToReminder)
        Result.success(Unit)
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }

    override suspend fun getReminders(): Result<List<Reminder>> =
        Result.success(remindersDataSource.getItems())

    /**
     * Passes the id and flag to the data source; exceptions from `updateFlag` are not caught.
     */
    override suspend fun toggleReminder(id: Int, enabled: Boolean): Result<Unit> =
        Result.success(remindersDataSource.updateFlag(id, enabled))

    override suspend fun toggleDay(day: String): Result<Unit> = try {
        val reminderToToggle = temporaryReminderDataSource.getBackup()
        // Days are matched by code: a matching day is removed, and a missing one is added through
        // `Weekday.fromCode`. Example: selected days [MON] with "TUE" becomes [MON, TUE], and
        // toggling "MON" on [MON] empties the list.
        val selectedDay = reminderToToggle.selectedDays.firstOrNull { it.code == day }
        when (selectedDay) {
            null -> reminderToToggle.selectedDays.add(Weekday.fromCode(day))
            else -> reminderToToggle.selectedDays.remove(selectedDay)
        }
        temporaryReminderDataSource.restoreBackup(reminderToToggle)
        Result.success(Unit)
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }

    override suspend fun storeTemporaryReminder(reminder: Reminder): Result<Unit> =
        Result.success(temporaryReminderDataSource.restoreBackup(reminder))

    // Fails with an IllegalStateException once the frequency reaches the maximum.
    override suspend fun incrementFrequency(): Result<Unit> = try {
        // The inner try maps storage errors. The outer try catches the `IllegalStateException`
        // from validation, so reaching 30 returns a failure without changing anything.
        try {
            validateIncrementNumberOfNotifications()
            val temporaryReminder = temporaryReminderDataSource.getBackup()
            // Example: a frequency of 29 passes validation and becomes 30, after which the next
            // call fails.
            val checkValue = temporaryReminder.frequency + 1
            temporaryReminder.frequency = checkValue
            temporaryReminderDataSource.restoreBackup(temporaryReminder)
            Result.success(Unit)
        } catch (e: NetworkException) {
            Timber.d(e)
            Result.failure(e)
        } catch (e: ParseException2) {
            Result.failure(e)
        }
    } catch (e: IllegalStateException) {
        Result.failure(e)
    }

    override suspend fun toggleCategory(id: Int): Result<Unit> = try {
        val reminderToSave = temporaryReminderDataSource.getBackup()
        val selectedCategories = reminderToSave.categoriesIds
        // Rejects the toggle only when `id` is the sole selected category and both quote options
        // are off, because removing it would leave no source. Example: categories [4] with quotes
        // off fails for id 4 but adds id 7, giving [4, 7].
        if (
            !(selectedCategories.size > 1 || !selectedCategories.contains(id)) &&
            !reminderToSave.includeYourQuotes && !reminderToSave.includeFavoriteQuotes
        ) {
            throw ParseException2("At least one option be selected")
        } else {
            if (selectedCategories.contains(id)) {
                // Copies the array into a list, removes the id and assigns a new array, so the
                // original array is not edited in place.
                val updated = selectedCategories.toMutableList().also {
                    it.remove(id)
                }
                reminderToSave.categoriesIds = updated.toIntArray()
            } else {
                val updated = selectedCategories.toMutableList().also {
                    it.add(id)
                }
                reminderToSave.categoriesIds = updated.toIntArray()
            }
            temporaryReminderDataSource.restoreBackup(reminderToSave)
        }
        Result.success(Unit)
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }

    /**
     * Deletion errors from the data source are not caught.
     */
    override suspend fun removeReminder(id: Int): Result<Unit> =
        Result.success(remindersDataSource.deleteItem(id))

    override suspend fun toggleFavoriteQuotes(enabled: Boolean): Result<Unit> = try {
        val reminder = temporaryReminderDataSource.getBackup()
        // Turning the option on is always allowed. Turning it off is refused when there are no
        // categories and your-quotes is off, since nothing would remain selected.
        val checkValue =
            !(!enabled && reminder.categoriesIds.isEmpty() && !reminder.includeYourQuotes)
        if (checkValue) {
            reminder.includeFavoriteQuotes = enabled
            temporaryReminderDataSource.restoreBackup(reminder)
        } else {
            throw ParseException2("At least one option be selected")
        }
        Result.success(Unit)
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }

    // Moves the start time up to the next half hour, or by a full step when already on one.
    override suspend fun incrementStartTime(): Result<Unit> = try {
        val reminder = temporaryReminderDataSource.getBackup()
        val calendar = reminder.startTime.calendar
        // Example: minute 0 or 30 moves by 30, so 09:30 becomes 10:00. Minute 10 rounds up to
        // 09:30, and minute 45 rounds up to 10:00. The calendar comes from the stored start time
        // and is adjusted before `updateStartTime` re-reads the backup.
        val newMinutes = calendar.get(Calendar.MINUTE)
        when (newMinutes) {
            0, 30 -> calendar.add(Calendar.MINUTE, stepMinutes)
            in 31..59 -> calendar.add(Calendar.MINUTE, 60 - newMinutes)
            in 1..29 -> calendar.add(Calendar.MINUTE, 30 - newMinutes)
        }
        // Returns `updateStartTime`'s result directly, including its failure when the new start is
        // not before the end.
        updateStartTime(calendar)
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }

    // Fails with an IllegalStateException once the frequency reaches the minimum.
    override suspend fun decrementFrequency(): Result<Unit> = try {
        try {
            validateDecrementNumberOfNotifications()
            val temporaryReminder = temporaryReminderDataSource.getBackup()
            // Example: a frequency of 2 passes validation and becomes 1, and any further decrement
            // then fails.
            val checkValue = temporaryReminder.frequency - 1
            temporaryReminder.frequency = checkValue
            temporaryReminderDataSource.restoreBackup(temporaryReminder)
            Result.success(Unit)
        } catch (e: NetworkException) {
            Timber.d(e)
            Result.failure(e)
        } catch (e: ParseException2) {
            Result.failure(e)
        }
    } catch (e: IllegalStateException) {
        Result.failure(e)
    }

    // Fails with an IllegalArgumentException when the end time is not after the start time.
    override suspend fun updateEndTime(calendar: Calendar): Result<Unit> = try {
        try {
            val reminder = temporaryReminderDataSource.getBackup()
            // Replaces the end time with a new `NotificationTime` built from the given calendar
            // and the data source's date format.
            reminder.endTime = BackgroundItemFactory.createNotificationTime(calendar, remindersDataSource.getDateFormat())
            checkTimeOrder(reminder)
            // Reached only when `checkTimeOrder` passes, so a rejected end time is never written
            // back to the backup.
            temporaryReminderDataSource.restoreBackup(reminder)
            Result.success(Unit)
        } catch (e: NetworkException) {
            Timber.d(e)
            Result.failure(e)
        } catch (e: ParseException2) {
            Result.failure(e)
        }
    } catch (e: IllegalArgumentException) {
        Result.failure(e)
    }

    override suspend fun updateStartTime(calendar: Calendar): Result<Unit> = try {
        try {
            val reminder = temporaryReminderDataSource.getBackup()
            // Mirror of `updateEndTime`: the new start is checked against the stored end before
            // the backup is written.
            reminder.startTime =
                BackgroundItemFactory.createNotificationTime(calendar, remindersDataSource.getDateFormat())
            checkTimeOrder(reminder)
            temporaryReminderDataSource.restoreBackup(reminder)
            Result.success(Unit)
        } catch (e: NetworkException) {
            Timber.d(e)
            Result.failure(e)
        } catch (e: ParseException2) {
            Result.failure(e)
        }
    } catch (e: IllegalArgumentException) {
        Result.failure(e)
    }

    override suspend fun toggleYourQuotes(enabled: Boolean): Result<Unit> = try {
        val reminder = temporaryReminderDataSource.getBackup()
        // Mirror of `toggleFavoriteQuotes`: turning your-quotes off fails when there are no
        // categories and favorite quotes are off.
        val checkValue = !(!enabled &&
                reminder.categoriesIds.isEmpty() &&
                !reminder.includeFavoriteQuotes)
        if (checkValue) {
            reminder.includeYourQuotes = enabled
            temporaryReminderDataSource.restoreBackup(reminder)
        } else {
            throw ParseException2("At least one option be selected")
        }
        Result.success(Unit)
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }

    /**
     * Stores the name as given, with no check on an empty or repeated name.
     */
    override suspend fun setName(name: String): Result<Unit> = try {
        val reminder = temporaryReminderDataSource.getBackup()
        reminder.name = name
        temporaryReminderDataSource.restoreBackup(reminder)
        Result.success(Unit)
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }

    // Moves the end time down to the previous half hour, or by a full step when already on one.
    override suspend fun decrementEndTime(): Result<Unit> = try {
        val reminder = temporaryReminderDataSource.getBackup()
        val calendar = reminder.endTime.calendar
        // Example: 18:00 becomes 17:30, 18:45 rounds down to 18:30, and 18:10 rounds down to
        // 18:00. The new end then goes through `updateEndTime`, which rejects it if it is not
        // after the start.
        when (val minute = calendar.get(Calendar.MINUTE)) {
            0, 30 -> calendar.add(Calendar.MINUTE, -stepMinutes)
            in 31..59 -> calendar.add(Calendar.MINUTE, -(minute - 30))
            in 1..29 -> calendar.add(Calendar.MINUTE, -minute)
        }
        updateEndTime(calendar)
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }

    override suspend fun incrementEndTime(): Result<Unit> = try {
        val reminder = temporaryReminderDataSource.getBackup()
        val calendar = reminder.endTime.calendar
        val minute = calendar.get(Calendar.MINUTE)
        // Example: 18:30 becomes 19:00, 18:10 rounds up to 18:30, and 18:45 rounds up to 19:00.
        // `updateEndTime` then stores it if it still follows the start.
        when (minute) {
            0, 30 -> calendar.add(Calendar.MINUTE, stepMinutes)
            in 31..59 -> calendar.add(Calendar.MINUTE, 60 - minute)
            in 1..29 -> calendar.add(Calendar.MINUTE, 30 - minute)
        }
        updateEndTime(calendar)
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }

    override suspend fun decrementStartTime(): Result<Unit> = try {
        val reminder = temporaryReminderDataSource.getBackup()
        val calendar = reminder.startTime.calendar
        // Example: 09:30 becomes 09:00, 09:45 rounds down to 09:30, and 09:10 rounds down to
        // 09:00. `updateStartTime` then applies and checks the result.
        when (val newMinutes = calendar.get(Calendar.MINUTE)) {
            0, 30 -> calendar.add(Calendar.MINUTE, -stepMinutes)
            in 31..59 -> calendar.add(Calendar.MINUTE, -(newMinutes - 30))
            in 1..29 -> calendar.add(Calendar.MINUTE, -newMinutes)
        }
        updateStartTime(calendar)
    } catch (e: NetworkException) {
        Timber.d(e)
        Result.failure(e)
    } catch (e: ParseException2) {
        Result.failure(e)
    }
}
