/*
 * Suspending reminder storage that saves one reminder, reads all of them or deletes all of them,
 * each call taking a Continuation.
 */
package app.data.dao;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.motivation.model.Reminder;

public interface ReminderStore {
    Object deleteAllReminders(Continuation<? super Unit> continuation);

    Object getAllReminders(Continuation<? super List<Reminder>> continuation);

    Object saveReminder(Reminder reminder, Continuation<? super Unit> continuation);
}
