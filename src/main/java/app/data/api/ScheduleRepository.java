package app.data.api;

import java.text.SimpleDateFormat;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import app.motivation.model.Reminder;

/**
 * Contract for Reminder storage. observeItems returns a Flow that emits Reminder lists to its
 * collectors, while getItems, getFirstItem and getLastItem each deliver a single result through
 * the continuation. Save, delete and flag updates complete with Unit, and the date format and
 * count are plain synchronous getters.
 */
public interface ScheduleRepository {
    SimpleDateFormat getDateFormat();

    int getCount();

    Object deleteItem(int id,Continuation<? super Unit> continuation);

    Object saveItem(Reminder reminder,Continuation<? super Unit> continuation);

    Object updateFlag(int id, boolean enabled, Continuation<? super Unit> continuation);

    Flow<List<Reminder>> observeItems();

    Object getFirstItem(Continuation<? super Reminder> continuation);

    Object getLastItem(Continuation<? super Reminder> continuation);
    Object getItems(Continuation<? super List<Reminder>> continuation);
}
