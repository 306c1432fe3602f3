package domain.repository;

import java.util.Calendar;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.NotificationTime;
import app.motivation.model.Reminder;
import kotlinx.coroutines.flow.Flow;

/**
 * Reminder operations suspend and return a Result, apart from getRemindersFlow and
 * getReminderCount.
 */
public interface ProfileRepository {
    Object clearProfile(Continuation<? super Result<Unit>> continuation);

    Object getReminders(Continuation<? super Result<? extends List<Reminder>>> continuation);

    /**
     * Returns a Flow directly rather than a Result, so callers collect the list instead of
     * awaiting it once.
     */
    Flow<List<Reminder>> getRemindersFlow();

    Object getReminder(int id, Continuation<? super Result<Reminder>> continuation);

    Object getNewReminder(Continuation<? super Result<Reminder>> continuation);

    Object createReminder(Reminder reminder, Continuation<? super Result<Unit>> continuation);

    Object updateReminder(Reminder reminder, Continuation<? super Result<Unit>> continuation);

    Object deleteReminder(int id, Continuation<? super Result<Unit>> continuation);

    /**
     * Unlike setReminderEnabled, this and setReminderName take no reminder id. Which reminder they
     * affect is left to the implementation.
     */
    Object setReminderActive(boolean active, Continuation<? super Result<Unit>> continuation);

    Object setReminderEnabled(int id, boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object setReminderName(String name, Continuation<? super Result<Unit>> continuation);

    Object deleteAllReminders(Continuation<? super Result<Unit>> continuation);

    Object disableReminder(int id, Continuation<? super Result<Unit>> continuation);

    Object resetReminders(Continuation<? super Result<Unit>> continuation);

    Object clearReminders(Continuation<? super Result<Unit>> continuation);

    Object getActiveReminder(Continuation<? super Result<Reminder>> continuation);

    Object getReminderTimes(int reminderId, Continuation<? super Result<? extends List<NotificationTime>>> continuation);

    Object getAllReminderTimes(Continuation<? super Result<? extends List<NotificationTime>>> continuation);

    /**
     * Times are passed as Calendar, while getReminderTimes returns NotificationTime values.
     */
    Object setStartTime(Calendar time, Continuation<? super Result<Unit>> continuation);

    Object setEndTime(Calendar time, Continuation<? super Result<Unit>> continuation);

    Object setIncludeImages(boolean include, Continuation<? super Result<Unit>> continuation);

    Object setVibrate(boolean vibrate, Continuation<? super Result<Unit>> continuation);

    Object setRingtone(String ringtone, Continuation<? super Result<Unit>> continuation);

    Object scheduleReminders(Continuation<? super Result<Unit>> continuation);

    Object cancelReminders(Continuation<? super Result<Unit>> continuation);

    /**
     * Synchronous; callable without a coroutine.
     */
    int getReminderCount();
}
