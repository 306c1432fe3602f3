/*
 * Stores Reminder objects in the reminders table through Room and serves ReminderDao with
 * suspending reads, suspending writes and one Flow that queries again whenever the table changes.
 * Values SQLite cannot hold directly, namely the weekday set, the start and end times and the
 * category ids, pass through a single shared ScheduleConverters instance. The insertion adapter
 * uses it when it binds a Reminder, and both readers use it when they turn a cursor row back into
 * one. Both writes run in a transaction: saveReminder inserts or replaces a whole row and
 * deleteReminder removes a row by id.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.motivation.model.Reminder;
import app.motivation.model.Weekday;
import app.quotes.converter.ScheduleConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.SortedSet;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class ReminderDaoImpl implements ReminderDao {
    /**
     * The adapter and both readers share this instance, so each join or to-millis conversion used
     * when writing is paired with its parse or from-millis inverse when reading, and the two sides
     * must stay consistent.
     */
    private final ScheduleConverters converters = new ScheduleConverters();
    private final RoomDatabase database;
    private final EntityInsertionAdapter<Reminder> insertionAdapter;
    private final SharedSQLiteStatement deleteStatement;

    public ReminderDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<Reminder>(roomDatabase) {
            @Override
            public String createQuery() {
                // Eleven placeholders follow the listed column order, and a Reminder that
                // conflicts with an existing row on a unique constraint replaces that row, which
                // is how saveReminder also updates.
                return "INSERT OR REPLACE INTO `reminders` (`id`,`name`,`enabled`,`selectedDays`,`startTime`,`endTime`,`frequency`,`includeImage`,`includeYourQuotes`,`includeFavoriteQuotes`,`categoriesIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Reminder reminder) {
                statement.bindLong(1, reminder.getId());
                // The name and the two converted strings may be null and are then bound as SQL
                // NULL; the times, the frequency and the flags are always bound as integers.
                if (reminder.getName() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, reminder.getName());
                }
                statement.bindLong(3, reminder.isEnabled() ? 1L : 0L);
                // The weekday set is joined into one string; a null result is stored as NULL, and
                // on read parseReminderTypes receives null for it.
                String selectedDays = ReminderDaoImpl.this.converters.joinReminderTypes(reminder.getSelectedDays());
                if (selectedDays == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, selectedDays);
                }
                // Both times are stored as longs from notificationTimeToMillis and restored with
                // millisToNotificationTime when read.
                statement.bindLong(5, ReminderDaoImpl.this.converters.notificationTimeToMillis(reminder.getStartTime()));
                statement.bindLong(6, ReminderDaoImpl.this.converters.notificationTimeToMillis(reminder.getEndTime()));
                statement.bindLong(7, reminder.getFrequency());
                // Each include flag is stored as 1 or 0 and read back as true for any non-zero
                // value.
                statement.bindLong(8, reminder.isIncludeImage() ? 1L : 0L);
                statement.bindLong(9, reminder.isIncludeYourQuotes() ? 1L : 0L);
                statement.bindLong(10, reminder.isIncludeFavoriteQuotes() ? 1L : 0L);
                // The category ids are stored as one string from joinIntArray and split again by
                // parseIntArray when read.
                String categoriesIds = ReminderDaoImpl.this.converters.joinIntArray(reminder.getCategoriesIds());
                if (categoriesIds == null) {
                    statement.bindNull(11);
                } else {
                    statement.bindString(11, categoriesIds);
                }
            }
        };
        // This is a hard delete, so the row is removed from the table rather than flagged.
        this.deleteStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM reminders WHERE id = ?";
            }
        };
    }

    /**
     * Returns an empty list; the conversions in this class are made by calling its own converters
     * field directly.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllReminders(Continuation<? super List<Reminder>> continuation) {
        // A one-time read of every reminder, enabled or not, released in the finally block after
        // the cursor closes.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reminders", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<Reminder>>() {
            @Override
            public List<Reminder> call() {
                Cursor cursor = DBUtil.query(ReminderDaoImpl.this.database, query, false, null);
                try {
                    // Columns are located by name, so the mapping does not depend on the column
                    // order of SELECT *; a missing column throws before any row is read.
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    int selectedDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedDays");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int frequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
                    int includeImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "includeImage");
                    int includeYourQuotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "includeYourQuotes");
                    int includeFavoriteQuotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "includeFavoriteQuotes");
                    int categoriesIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoriesIds");
                    // Sized to the row count, so an empty table yields an empty list and never
                    // null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        // isNull is checked before getString, so a stored NULL reaches the
                        // Reminder or the converter as null instead of being read as a string.
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean enabled = cursor.getInt(enabledIndex) != 0;
                        SortedSet<Weekday> selectedDays = ReminderDaoImpl.this.converters.parseReminderTypes(cursor.isNull(selectedDaysIndex) ? null : cursor.getString(selectedDaysIndex));
                        // Arguments follow the Reminder constructor order: id, name, enabled,
                        // days, start, end, frequency, the three include flags, then category ids.
                        // Swapping two of the boolean flags would still compile but would mix them
                        // up.
                        arrayList.add(new Reminder(id, name, enabled, selectedDays, ReminderDaoImpl.this.converters.millisToNotificationTime(cursor.getLong(startTimeIndex)), ReminderDaoImpl.this.converters.millisToNotificationTime(cursor.getLong(endTimeIndex)), cursor.getInt(frequencyIndex), cursor.getInt(includeImageIndex) != 0, cursor.getInt(includeYourQuotesIndex) != 0, cursor.getInt(includeFavoriteQuotesIndex) != 0, ReminderDaoImpl.this.converters.parseIntArray(cursor.isNull(categoriesIdsIndex) ? null : cursor.getString(categoriesIdsIndex))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Flow<List<Reminder>> observeEnabledReminders() {
        // Acquired once for the whole life of the returned flow, not once per emission.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM reminders WHERE enabled = 1", 0);
        // Passing the reminders table name makes Room run the callable again whenever that table
        // changes, for example after saveReminder or deleteReminder, and emit the new list of
        // enabled reminders.
        return CoroutinesRoom.createFlow(this.database, false, new String[]{"reminders"}, new Callable<List<Reminder>>() {
            @Override
            public List<Reminder> call() {
                Cursor cursor = DBUtil.query(ReminderDaoImpl.this.database, query, false, null);
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int enabledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "enabled");
                    int selectedDaysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "selectedDays");
                    int startTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "startTime");
                    int endTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "endTime");
                    int frequencyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "frequency");
                    int includeImageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "includeImage");
                    int includeYourQuotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "includeYourQuotes");
                    int includeFavoriteQuotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "includeFavoriteQuotes");
                    int categoriesIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "categoriesIds");
                    // Sized to the row count, so a table with no enabled reminders emits an empty
                    // list.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(idIndex);
                        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                        boolean enabled = cursor.getInt(enabledIndex) != 0;
                        SortedSet<Weekday> selectedDays = ReminderDaoImpl.this.converters.parseReminderTypes(cursor.isNull(selectedDaysIndex) ? null : cursor.getString(selectedDaysIndex));
                        arrayList.add(new Reminder(id, name, enabled, selectedDays, ReminderDaoImpl.this.converters.millisToNotificationTime(cursor.getLong(startTimeIndex)), ReminderDaoImpl.this.converters.millisToNotificationTime(cursor.getLong(endTimeIndex)), cursor.getInt(frequencyIndex), cursor.getInt(includeImageIndex) != 0, cursor.getInt(includeYourQuotesIndex) != 0, cursor.getInt(includeFavoriteQuotesIndex) != 0, ReminderDaoImpl.this.converters.parseIntArray(cursor.isNull(categoriesIdsIndex) ? null : cursor.getString(categoriesIdsIndex))));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                }
            }

            // The query is reused by every emission of the flow, so it is released only with the callable.
            @Override
            protected void finalize() {
                query.release();
            }
        });
    }

    @Override
    public Object saveReminder(final Reminder reminder, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                ReminderDaoImpl.this.database.beginTransaction();
                try {
                    // INSERT OR REPLACE makes this both create and overwrite; a failure skips
                    // setTransactionSuccessful, so endTransaction rolls the write back.
                    ReminderDaoImpl.this.insertionAdapter.insert(reminder);
                    ReminderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReminderDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteReminder(final int id, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                SupportSQLiteStatement statement = ReminderDaoImpl.this.deleteStatement.acquire();
                // The id is bound to the statement before the transaction opens; an id with no row
                // deletes nothing and does not fail.
                statement.bindLong(1, id);
                ReminderDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    ReminderDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    ReminderDaoImpl.this.database.endTransaction();
                    // Releasing after endTransaction in finally returns the shared statement for
                    // reuse even when the delete throws.
                    ReminderDaoImpl.this.deleteStatement.release(statement);
                }
            }
        }, continuation);
    }
}
