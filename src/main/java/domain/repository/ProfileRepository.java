/*
 * Declares reminder storage and editing. getRemindersFlow gives a stream of the reminder list and
 * getNotificationCount a plain int, while every other call suspends through a Continuation. Saved
 * reminders are addressed by int id. The single-field setters and the increment and decrement
 * calls take no id, and act on the draft that createNewReminder, getTemporaryReminder and
 * storeTemporaryReminder handle.
 */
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
 * getNotificationCount. The edits work on the temporary (draft) reminder.
 */
public interface ProfileRepository {
    /**
     * A Flow can emit new lists over time instead of one Result, so collectors can observe later
     * changes.
     */
    Flow<List<Reminder>> getRemindersFlow();

    int getNotificationCount();

    Object getReminders(Continuation<? super Result<? extends List<Reminder>>> continuation);

    Object getReminder(int id, Continuation<? super Result<Reminder>> continuation);

    /**
     * Takes a full Reminder, while removeReminder and toggleReminder address one by its int id.
     */
    Object saveReminder(Reminder reminder, Continuation<? super Result<Unit>> continuation);

    Object removeReminder(int id, Continuation<? super Result<Unit>> continuation);

    Object toggleReminder(int id, boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object createNewReminder(Continuation<? super Result<Reminder>> continuation);

    Object getTemporaryReminder(Continuation<? super Result<Reminder>> continuation);

    Object storeTemporaryReminder(Reminder reminder, Continuation<? super Result<Unit>> continuation);

    /**
     * Reads the notification times of a saved reminder by id, while getTemporaryNotificationsTime
     * reads those of the draft.
     */
    Object getNotificationsTime(int id, Continuation<? super Result<? extends List<NotificationTime>>> continuation);

    Object getTemporaryNotificationsTime(Continuation<? super Result<? extends List<NotificationTime>>> continuation);

    Object setName(String name, Continuation<? super Result<Unit>> continuation);

    /**
     * The day is passed as a String here, not as a Weekday value.
     */
    Object toggleDay(String day, Continuation<? super Result<Unit>> continuation);

    Object toggleCategory(int id, Continuation<? super Result<Unit>> continuation);

    Object toggleYourQuotes(boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object toggleFavoriteQuotes(boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object setIncludeImage(boolean includeImage, Continuation<? super Result<Unit>> continuation);

    /**
     * Frequency steps up and down with no argument, so the step size is decided by the
     * implementation.
     */
    Object incrementFrequency(Continuation<? super Result<Unit>> continuation);

    Object decrementFrequency(Continuation<? super Result<Unit>> continuation);

    /**
     * Times are passed as Calendar, while getNotificationsTime returns NotificationTime values.
     */
    Object updateStartTime(Calendar time, Continuation<? super Result<Unit>> continuation);

    Object updateEndTime(Calendar time, Continuation<? super Result<Unit>> continuation);

    /**
     * Steps the start time without a Calendar argument, as do the three calls below for start and
     * end. updateStartTime and updateEndTime set those times directly.
     */
    Object incrementStartTime(Continuation<? super Result<Unit>> continuation);

    Object decrementStartTime(Continuation<? super Result<Unit>> continuation);

    Object incrementEndTime(Continuation<? super Result<Unit>> continuation);

    Object decrementEndTime(Continuation<? super Result<Unit>> continuation);
}
