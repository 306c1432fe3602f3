package app.notifications.usecase

import app.motivation.model.Reminder
import domain.repository.ProfileRepository
import domain.repository.SessionRepository
import java.util.Calendar
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import usecase.result.ResultNoneParamsUseCase

class ScheduleRemindersNotificationsUseCase(
    private val notificationsRepository: SessionRepository,
    private val remindersRepository: ProfileRepository
) : ResultNoneParamsUseCase<Unit>() {

    /**
     * One run at a time: the list starts two at once (its cached and its fresh list), and two
     * interleaved runs stored one's request codes over the other's, so those alarms could no
     * longer be cancelled.
     */
    override suspend fun run(): Result<Unit> = runs.withLock { schedule() }

    private suspend fun schedule(): Result<Unit> {
        // Prepare notifications
        // 1. Cancel all notifications
        // 2. Get all enabled reminders
        // 3. Calculate the first date (today or next scheduled date) to schedule
        // 4. Schedule notifications with notification time list for the valid date
        val remindersList = remindersRepository.getReminders().getOrNull().orEmpty()

        // Cancels for every reminder, disabled ones included, so turning a reminder off also
        // removes the notifications already scheduled for it.
        cancelAllNotifications(remindersList)
        // Execute the schedule
        val enabledReminders = remindersList.filter { it.enabled }
        val firstCalendarSchedule = getNextScheduleCalendar(enabledReminders, includeToday = true)
        scheduleNotifications(enabledReminders, firstCalendarSchedule)

        // 5. If no quote notification remains, also schedule the next date after today
        val result = notificationsRepository.isAnyQuoteNotificationRemained()
        // The first batch is already scheduled at this point and is kept even when this check
        // fails.
        if (result.isFailure) {
            // A failed Result always carries an exception, so requireNotNull cannot throw here.
            return Result.failure(requireNotNull(result.exceptionOrNull()))
        }
        val isAnyQuoteRemained = result.getOrNull()
        // A null value counts as "none remained" and schedules the extra day.
        if (isAnyQuoteRemained != true) {
            val secondCalendarSchedule = getNextScheduleCalendar(enabledReminders, includeToday = false)
            scheduleNotifications(enabledReminders, secondCalendarSchedule)
        }

        return Result.success(Unit)
    }

    private companion object {
        val runs = Mutex()
    }

    private suspend fun cancelAllNotifications(reminders: List<Reminder>) {
        reminders.forEach { notificationsRepository.cancelReminderNotifications(it.id) }
    }

    private fun getNextScheduleCalendar(reminders: List<Reminder>, includeToday: Boolean): Calendar {
        // To get the next date to schedule, the following rules will be applied:
        // 1. Get all schedule days from all enabled reminders
        val scheduleDaysList: List<Int> = reminders.flatMap { it ->
            it.selectedDays.map { it.index }
        }
        // 2. If today is excluded, then the search starts from tomorrow
        // 3. If today is included, then the search starts from today
        // 4. Scheduled date will be the next found from any remaining day in SelectedDays
        val tempCalendar = Calendar.getInstance()
        if (!includeToday) {
            // Adding to DAY_OF_YEAR also moves the year past December 31.
            tempCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        // Day indexes are compared with Calendar.DAY_OF_WEEK (SUNDAY = 1 … SATURDAY = 7). With no
        // selected days the start date is returned unchanged.
        while (scheduleDaysList.isNotEmpty() && !scheduleDaysList.contains(tempCalendar.get(Calendar.DAY_OF_WEEK))) {
            tempCalendar.add(Calendar.DAY_OF_YEAR, 1)
        }

        return tempCalendar
    }

    /**
     * Keeps each stored time of day but moves it to the year and day of dayCalendar. Times earlier
     * than now are dropped, so today only keeps its later times. A failed lookup gives an empty
     * list.
     */
    private suspend fun getScheduleTimeList(reminder: Reminder, dayCalendar: Calendar): List<Long> {
        val notificationTimes = remindersRepository.getNotificationsTime(reminder.id).getOrNull().orEmpty()
        val currentTimeMillis = System.currentTimeMillis()
        return notificationTimes.map { notificationTime ->
            notificationTime.calendar.apply {
                set(Calendar.YEAR, dayCalendar.get(Calendar.YEAR))
                set(Calendar.DAY_OF_YEAR, dayCalendar.get(Calendar.DAY_OF_YEAR))
            }
        }.filter { notificationCalendar ->
            // Filter times in the past
            notificationCalendar.timeInMillis >= currentTimeMillis
        }.map { filteredCalendar ->
            // Convert dates to millis list
            filteredCalendar.timeInMillis
        }
    }

    private suspend fun scheduleNotifications(reminders: List<Reminder>, calendar: Calendar) {
        reminders.forEach { reminder ->
            // Schedule notifications
            val selectedDays = reminder.selectedDays.map { it.index }
            // Only reminders whose selected days include this date's weekday get notifications for
            // it.
            if (selectedDays.contains(calendar.get(Calendar.DAY_OF_WEEK))) {
                val notificationTimeList = getScheduleTimeList(reminder, calendar)
                notificationsRepository.scheduleReminderNotifications(reminder, notificationTimeList)
            }
        }
    }
}
