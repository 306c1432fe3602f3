/*
 * Stores Reminder objects in the temporary_reminders table through Room, and implements
 * ReminderStore. saveReminder writes one reminder through an insert-or-replace adapter inside a
 * transaction, deleteAllReminders empties the table with a shared DELETE statement, and
 * getAllReminders reads every row back into a Reminder. One ScheduleConverters instance turns the
 * day set, start and end times and category ids into column values on write, and back again on
 * read. Every call runs through CoroutinesRoom.execute, so callers suspend until the database work
 * finishes.
 */
package app.data.dao;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.motivation.model.NotificationTime;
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class TemporaryReminderDaoImpl implements ReminderStore {
  // Every transaction, statement and query in this class goes through this one database handle.
  private final RoomDatabase __db;

  // Built once in the constructor and reused for every saveReminder call.
  private final EntityInsertionAdapter<Reminder> __insertionAdapterOfReminder;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllReminders;

  // Used in both directions: bind writes with joinReminderTypes, notificationTimeToMillis and
  // joinIntArray, and getAllReminders reads with parseReminderTypes, millisToNotificationTime and
  // parseIntArray. Each pair must agree on format, or saved reminders will not read back the same.
  private final ScheduleConverters __reminderConverters = new ScheduleConverters();

  public TemporaryReminderDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminder = new EntityInsertionAdapter<Reminder>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR REPLACE means that saving a Reminder whose id is already stored overwrites that row
        // instead of failing. The eleven placeholders match bind indexes 1 to 11 in this column
        // order.
        return "INSERT OR REPLACE INTO `temporary_reminders` (`id`,`name`,`enabled`,`selectedDays`,`startTime`,`endTime`,`frequency`,`includeImage`,`includeYourQuotes`,`includeFavoriteQuotes`,`categoriesIds`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Reminder value) {
        stmt.bindLong(1, value.getId());
        // A null name is stored as SQL NULL, and getAllReminders turns it back into null.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        // Booleans are stored as 1 or 0, and read back with != 0, so any nonzero stored value
        // counts as true.
        final int _tmp = value.isEnabled() ? 1 : 0;
        stmt.bindLong(3, _tmp);
        // The selected day set is stored as text. If the converter yields null, the column gets
        // NULL.
        final String _tmp_1 = __reminderConverters.joinReminderTypes(value.getSelectedDays());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Times are stored as long values from the converter. Unlike the text columns, they get no
        // null branch.
        final long _tmp_2 = __reminderConverters.notificationTimeToMillis(value.getStartTime());
        stmt.bindLong(5, _tmp_2);
        final long _tmp_3 = __reminderConverters.notificationTimeToMillis(value.getEndTime());
        stmt.bindLong(6, _tmp_3);
        stmt.bindLong(7, value.getFrequency());
        final int _tmp_4 = value.isIncludeImage() ? 1 : 0;
        stmt.bindLong(8, _tmp_4);
        final int _tmp_5 = value.isIncludeYourQuotes() ? 1 : 0;
        stmt.bindLong(9, _tmp_5);
        final int _tmp_6 = value.isIncludeFavoriteQuotes() ? 1 : 0;
        stmt.bindLong(10, _tmp_6);
        // The category id array is stored as one string, or as NULL when the converter returns
        // null.
        final String _tmp_7 = __reminderConverters.joinIntArray(value.getCategoriesIds());
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, _tmp_7);
        }
      }
    };
    // A single statement object shared between calls. Callers must acquire it before use and
    // release it afterwards.
    this.__preparedStmtOfDeleteAllReminders = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM temporary_reminders";
        return _query;
      }
    };
  }

  @Override
  @Nullable
  public Object saveReminder(@NonNull final Reminder reminder,
      @NonNull final Continuation<? super Unit> $completion) {
    // The true argument runs the callable as a transaction-scoped write.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        // The finally block runs __db.endTransaction() whether or not j throws. __db.setTransactionSuccessful() is reached only when j
        // returns normally.
        try {
          __insertionAdapterOfReminder.insert(reminder);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object deleteAllReminders(@NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is taken before the try and given back in the finally after __db.endTransaction(), so
        // it returns to the shared pool even when execution fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllReminders.acquire();
        __db.beginTransaction();
        try {
          // Removes every row in the table. The returned row count is ignored, so an empty table
          // is not an error.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAllReminders.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object getAllReminders(@NonNull final Continuation<? super List<Reminder>> $completion) {
    final String _sql = "SELECT * FROM temporary_reminders";
    // The SQL has no placeholders, so the query is acquired with zero arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets the running query be cancelled when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Reminder>>() {
      @Override
      @NonNull
      public List<Reminder> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up once, before the loop. A missing column throws here,
          // before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
          final int _cursorIndexOfSelectedDays = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedDays");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfFrequency = CursorUtil.getColumnIndexOrThrow(_cursor, "frequency");
          final int _cursorIndexOfIncludeImage = CursorUtil.getColumnIndexOrThrow(_cursor, "includeImage");
          final int _cursorIndexOfIncludeYourQuotes = CursorUtil.getColumnIndexOrThrow(_cursor, "includeYourQuotes");
          final int _cursorIndexOfIncludeFavoriteQuotes = CursorUtil.getColumnIndexOrThrow(_cursor, "includeFavoriteQuotes");
          final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
          // Sized to the row count. An empty table gives an empty list, not null.
          final List<Reminder> _result = new ArrayList<Reminder>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Reminder _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final boolean _tmpEnabled;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfEnabled);
            _tmpEnabled = _tmp != 0;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfSelectedDays)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfSelectedDays);
            }
            // A NULL selectedDays column reaches the converter as null. The converter decides
            // which set that becomes.
            final SortedSet<Weekday> _tmpSelectedDays = __reminderConverters.parseReminderTypes(_tmp_1);
            final NotificationTime _tmpStartTime;
            final long _tmp_2;
            _tmp_2 = _cursor.getLong(_cursorIndexOfStartTime);
            _tmpStartTime = __reminderConverters.millisToNotificationTime(_tmp_2);
            final NotificationTime _tmpEndTime;
            final long _tmp_3;
            _tmp_3 = _cursor.getLong(_cursorIndexOfEndTime);
            _tmpEndTime = __reminderConverters.millisToNotificationTime(_tmp_3);
            final int _tmpFrequency;
            _tmpFrequency = _cursor.getInt(_cursorIndexOfFrequency);
            final boolean _tmpIncludeImage;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIncludeImage);
            _tmpIncludeImage = _tmp_4 != 0;
            final boolean _tmpIncludeYourQuotes;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIncludeYourQuotes);
            _tmpIncludeYourQuotes = _tmp_5 != 0;
            final boolean _tmpIncludeFavoriteQuotes;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIncludeFavoriteQuotes);
            _tmpIncludeFavoriteQuotes = _tmp_6 != 0;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCategoriesIds)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCategoriesIds);
            }
            final int[] _tmpCategoriesIds = __reminderConverters.parseIntArray(_tmp_7);
            // The arguments follow the Reminder constructor's parameter order, which matches the
            // column order used in bind.
            _item = new Reminder(_tmpId,_tmpName,_tmpEnabled,_tmpSelectedDays,_tmpStartTime,_tmpEndTime,_tmpFrequency,_tmpIncludeImage,_tmpIncludeYourQuotes,_tmpIncludeFavoriteQuotes,_tmpCategoriesIds);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the pooled query released even if mapping throws, so the
          // query object must not be used after this.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list, so no converters must be supplied from outside. ScheduleConverters is
  // created directly as a field.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
