/*
 * Implements ScheduleRepository over two DAOs. Reminders are read, saved, flag-toggled and deleted
 * through the reminder DAO, while the category state DAO supplies the selected category ids for
 * new reminders. getFirstItem and getLastItem build default reminders on the fly from a
 * Monday-to-Friday weekday set, today's date at 09:00 and 22:00, and an interval of 10. Ids for
 * new reminders come from getLatestId, which compares stored ids with the counter returned by
 * getCount.
 */
package app.data.local

import app.data.api.ScheduleRepository
import app.data.dao.CategoryStateDao
import app.data.dao.ReminderDao
import app.motivation.model.NotificationTime
import app.motivation.model.Reminder
import app.motivation.model.Weekday
import kotlinx.coroutines.flow.Flow
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TreeSet

class RemindersLocalDataSource(private val remindersDao: ReminderDao,
                               private val categoryStateDao: CategoryStateDao) : ScheduleRepository {
    private val channelName = "Notification"
    private val categoryTypes: TreeSet<Weekday> = sortedSetOf(Weekday.Monday, Weekday.Tuesday,
            Weekday.Wednesday, Weekday.Thursday, Weekday.Friday)
    private val defaultInterval = 10
    /**
     * The pattern is 12-hour, so each time is paired with a separate AM flag in NotificationTime;
     * 22:00 formats as "10:00" with the flag false.
     */
    val timeDateFormat: SimpleDateFormat = SimpleDateFormat("hh:mm", Locale.UK)
    private var lastId = 0
    override fun getDateFormat(): SimpleDateFormat = timeDateFormat
    override fun getCount(): Int = lastId

    /**
     * Keeps today's date and fixes the time at 22:00:00; milliseconds keep their current value
     * because only hour, minute and second are set.
     */
    private fun createEndTime(): NotificationTime {
        val endCalendar = Calendar.getInstance()
        endCalendar.apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 22)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val endTimeString = timeDateFormat.format(endCalendar.timeInMillis)
        val endIsAm = endCalendar[Calendar.AM_PM] == Calendar.AM
        return NotificationTime(endCalendar, endTimeString, endIsAm)
    }

    /**
     * Works like createEndTime but at 09:00:00, giving "09:00" with the AM flag true.
     */
    private fun createStartTime(): NotificationTime {
        val startCalendar = Calendar.getInstance()
        startCalendar.apply {
            timeInMillis = System.currentTimeMillis()
            set(Calendar.HOUR_OF_DAY, 9)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
        }
        val startTimeString = timeDateFormat.format(startCalendar.timeInMillis)
        val startIsAm = startCalendar[Calendar.AM_PM] == Calendar.AM
        return NotificationTime(startCalendar, startTimeString, startIsAm)
    }

    /**
     * Returns one more than the larger of the highest stored id and getCount. With stored ids 3
     * and 7 and a count of 0 it returns 8; with no reminders it returns getCount() + 1.
     */
    private suspend fun getLatestId(): Int {
        val reminders = getItems()
        val maxId = if (reminders.isNotEmpty() && reminders.maxOf { it.id } > getCount()) {
            reminders.maxOf { it.id }
        } else {
            getCount()
        }
        return maxId + 1
    }

    override fun observeItems(): Flow<List<Reminder>> {
        return remindersDao.observeEnabledReminders()
    }

    private suspend fun getSelectedCategoriesIds(): IntArray {
        return categoryStateDao.getSelected().map { it.categoryId }.toIntArray()
    }

    override suspend fun getItems(): List<Reminder> {
        return remindersDao.getAllReminders()
    }

    override suspend fun saveItem(reminder: Reminder) {
        remindersDao.saveReminder(reminder)
    }

    override suspend fun updateFlag(id: Int, enabled: Boolean) {
        // Loads every reminder to find the match; an unknown id leaves storage untouched.
        val reminder = remindersDao.getAllReminders().find { it.id == id }
        if (reminder != null) {
            reminder.enabled = enabled
            remindersDao.saveReminder(reminder)
        }
    }

    override suspend fun deleteItem(id: Int) {
        remindersDao.deleteReminder(id)
    }

    override suspend fun getFirstItem(): Reminder {
        var categories = getSelectedCategoriesIds()
        // Fall back to the default categories when none are selected
        if (categories.isEmpty()) {
            categories = intArrayOf(35, 10)
        }
        // Returns the stored reminder whose id equals getCount(). Otherwise it builds an unsaved
        // default with that id, so a later saveItem is needed to persist it.
        return remindersDao.getAllReminders().find { it.id == getCount() } ?: Reminder(
                getCount(),
                channelName,
                true,
                categoryTypes,
                createStartTime(),
                createEndTime(),
                defaultInterval,
                false,
                false,
                false,
                categories
        )
    }

    override suspend fun getLastItem(): Reminder {
        val id = getLatestId()
        val startTime = createStartTime()
        val endTime = createEndTime()
        // There is no fallback here as in getFirstItem, so an empty selection yields an empty
        // category array.
        val categories = getSelectedCategoriesIds()
        return Reminder(id, channelName, true, categoryTypes, startTime,
                endTime, defaultInterval, false, false, false, categories
        )
    }

}
