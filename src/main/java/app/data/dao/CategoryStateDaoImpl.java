/*
 * Implements CategoryStateDao with Room over the category_state table, one row per categoryId with
 * a selected flag stored as 1 or 0. The constructor builds an insert-or-replace adapter and an
 * update-or-replace adapter, and the write methods run them inside a transaction that commits only
 * on success. getById returns the first matching row or null, while getSelected returns every row
 * whose flag is 1, as a list that is empty when none match. Reads use pooled queries released in
 * finally and a cancellation signal tied to the caller's coroutine.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.entity.CategoryStateEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class CategoryStateDaoImpl implements CategoryStateDao {

    private final RoomDatabase database;

    /**
     * Used by insert; built once and reused.
     */
    private final EntityInsertionAdapter<CategoryStateEntity> insertionAdapter;

    /**
     * Used by update; matches rows on categoryId.
     */
    private final EntityDeletionOrUpdateAdapter<CategoryStateEntity> updateAdapter;

    public CategoryStateDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<CategoryStateEntity>(database) {
            @Override
            public String createQuery() {
                // Inserting categoryId 7 twice leaves one row holding the second call's flag,
                // because the clashing row is replaced.
                return "INSERT OR REPLACE INTO `category_state` (`categoryId`,`selected`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryStateEntity entity) {
                statement.bindLong(1, entity.getCategoryId());
                // true is stored as 1 and false as 0, the values getSelected's WHERE clause relies
                // on.
                final int _tmp = entity.getSelected() ? 1 : 0;
                statement.bindLong(2, _tmp);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<CategoryStateEntity>(database) {
            @Override
            public String createQuery() {
                // Only an existing categoryId is changed; updating a category with no row does
                // nothing, so insert must come first.
                return "UPDATE OR REPLACE `category_state` SET `categoryId` = ?,`selected` = ? WHERE `categoryId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, CategoryStateEntity entity) {
                statement.bindLong(1, entity.getCategoryId());
                final int _tmpSelected = entity.getSelected() ? 1 : 0;
                statement.bindLong(2, _tmpSelected);
                // The third placeholder is the WHERE key. For example, categoryId 7 with selected
                // false binds 7, 0, 7.
                statement.bindLong(3, entity.getCategoryId());
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object update(final CategoryStateEntity categoryState,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // The update adapter binds the entity's fields and runs the UPDATE for its
                    // categoryId.
                    updateAdapter.handle(categoryState);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getById(int categoryId,
            Continuation<? super CategoryStateEntity> $completion) {
        final String _sql = "SELECT * FROM category_state WHERE categoryId = ?";
        // One placeholder, filled with categoryId on the next lines.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, categoryId);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<CategoryStateEntity>() {
            @Override
            public CategoryStateEntity call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final CategoryStateEntity _result;
                    // No match gives null; when rows match, only the first is read.
                    if (_cursor.moveToFirst()) {
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        // Any non-zero stored value reads as true.
                        _tmpSelected = _tmp != 0;
                        _result = new CategoryStateEntity(_tmpCategoryId,_tmpSelected);
                    }else {
                        _result = null;
                    }
                    return _result;
                }finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final CategoryStateEntity categoryState,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If the insert throws, setTransactionSuccessful is skipped and the transaction
                // rolls back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(categoryState);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object getSelected(Continuation<? super List<CategoryStateEntity>> $completion) {
        // Rows written through this class hold only 0 or 1, so this matches every selected
        // category.
        final String _sql = "SELECT * FROM category_state WHERE selected = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<CategoryStateEntity>>() {
            @Override
            public List<CategoryStateEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfCategoryId = CursorUtil.getColumnIndexOrThrow(_cursor, "categoryId");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    // The list is presized from the row count, and with no selected category it
                    // comes back empty, not null.
                    final List<CategoryStateEntity> _result = new ArrayList<CategoryStateEntity>(_cursor.getCount());
                    // The cursor starts before the first row, so moveToNext both advances and
                    // reports whether a row exists.
                    while (_cursor.moveToNext()) {
                        final CategoryStateEntity _item;
                        final int _tmpCategoryId;
                        _tmpCategoryId = _cursor.getInt(_cursorIndexOfCategoryId);
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        _tmpSelected = _tmp != 0;
                        _item = new CategoryStateEntity(_tmpCategoryId,_tmpSelected);
                        _result.add(_item);
                    }
                    return _result;
                }finally {
                    // The cursor is closed and the pooled query released even when mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }
}
