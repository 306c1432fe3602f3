/*
 * Reminder storage seen from Java as suspending calls that take a Continuation and return Object,
 * plus observeEnabledReminders, which returns a Flow of lists.
 */
package app.data.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.motivation.model.Reminder;

public interface ReminderDao {
    Object deleteReminder(int id, Continuation<? super Unit> continuation);

    Object getAllReminders(Continuation<? super List<Reminder>> continuation);

    Flow<List<Reminder>> observeEnabledReminders();

    Object saveReminder(Reminder reminder, Continuation<? super Unit> continuation);
}
