/*
 * Implements UserCategoryDao over the user_categories table with Room. insert and deleteById each
 * run as a write transaction. getAll maps every row, including the icon column, to a
 * UserCategoryEntity. getMaxId reads the first column of the first result row as a nullable
 * Integer. The insert writes only categoryId and name, so this class never sets icon. All work
 * goes through CoroutinesRoom.execute, which suspends the caller.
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

import app.entity.UserCategoryEntity;
import app.model.category.GetLatestId;
import app.model.category.InsertUserCategory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class UserCategoryDaoImpl implements UserCategoryDao {
  private final RoomDatabase __db;

  // The adapter binds InsertUserCategory, which carries only an id and a name.
  private final EntityInsertionAdapter<InsertUserCategory> __insertionAdapterOfInsertUserCategory;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public UserCategoryDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfInsertUserCategory = new EntityInsertionAdapter<InsertUserCategory>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT means a constraint violation throws out of insert. setTransactionSuccessful is
        // then skipped and the transaction rolls back.
        return "INSERT OR ABORT INTO `user_categories` (`categoryId`,`name`) VALUES (?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement stmt,
          @NonNull final InsertUserCategory value) {
        stmt.bindLong(1, value.getCategoryId());
        // A null name is stored as SQL NULL.
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
      }
    };
    // Shared statement with one placeholder, which is filled with the categoryId on each call.
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM user_categories WHERE categoryId = ?";
        return _query;
      }
    };
  }

  @Override
  @Nullable
  public Object insert(@NonNull final InsertUserCategory item,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfInsertUserCategory.insert(item);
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
  public Object deleteById(final int categoryId,
      @NonNull final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The id is bound right after acquire, because the statement object is shared between
        // calls. Deleting an id that is not present removes zero rows and raises no error.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, categoryId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object getAll(@NonNull final Continuation<? super List<UserCategoryEntity>> $completion) {
    final String _sql = "SELECT * FROM user_categories";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UserCategoryEntity>>() {
      @Override
      @NonNull
      public List<UserCategoryEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // icon is read even though insert never writes it. A row without an icon maps to null.
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final List<UserCategoryEntity> _result = new ArrayList<UserCategoryEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserCategoryEntity _item;
            final int _tmpCategoryId;
            _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item = new UserCategoryEntity(_tmpCategoryId,_tmpName,_tmpIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  @Nullable
  public Object getMaxId(@NonNull final Continuation<? super GetLatestId> $completion) {
    // Only column 0 of the first row is read. Because the query is an aggregate, SQLite returns
    // one row even when no rows match.
    final String _sql = "SELECT categoryId, MAX(categoryId) AS categoryId FROM user_categories WHERE categoryId";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<GetLatestId>() {
      @Override
      @Nullable
      public GetLatestId call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final GetLatestId _result;
          // For example, stored ids 3 and 7 give GetLatestId(7). An empty table still yields one
          // row, holding NULL, so the result is GetLatestId(null). The null branch below runs only
          // if the cursor has no rows at all.
          if (_cursor.moveToFirst()) {
            final Integer _tmpCategoryId;
            if (_cursor.isNull(0)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getInt(0);
            }
            _result = new GetLatestId(_tmpCategoryId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool on every path, including
          // exceptions.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list: this DAO needs no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
