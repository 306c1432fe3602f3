/*
 * Implements BackgroundStateDao with Room over the BackgroundState table, which holds (id,
 * selected) rows with the flag stored as 1 or 0. The constructor builds three reusable statements:
 * an insert-or-replace adapter, an update-or-replace adapter keyed on id, and a shared DELETE of
 * every row. getById and getSelected take pooled queries, run them outside a transaction under a
 * cancellation signal, and map only the first row to a BackgroundStateEntity, or return null when
 * there is no row. Each write runs inside a transaction that commits only if its statement
 * finishes without throwing.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.entity.BackgroundStateEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BackgroundStateDaoImpl implements BackgroundStateDao {
    private final RoomDatabase database;

    /**
     * Reused by insert for every entity.
     */
    private final EntityInsertionAdapter<BackgroundStateEntity> insertionAdapter;

    /**
     * Reused by update; it matches rows by the entity's id.
     */
    private final EntityDeletionOrUpdateAdapter<BackgroundStateEntity> updateAdapter;

    /**
     * One compiled DELETE shared between calls; each use is bracketed by acquire and release.
     */
    private final SharedSQLiteStatement deleteStatement;

    public BackgroundStateDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BackgroundStateEntity>(database) {
            @Override
            public String createQuery() {
                // A row with the same key is replaced rather than rejected, so insert also works
                // as an upsert.
                return "INSERT OR REPLACE INTO `BackgroundState` (`id`,`selected`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BackgroundStateEntity entity) {
                statement.bindLong(1, entity.getId());
                // The boolean is stored as an integer, true as 1 and false as 0; reads turn any
                // non-zero value back into true.
                final int _tmp = entity.getSelected() ? 1 : 0;
                statement.bindLong(2, _tmp);
            }
        };
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<BackgroundStateEntity>(database) {
            @Override
            public String createQuery() {
                // The WHERE clause picks the row by id, and SET writes the same id back, so the
                // key stays the same. When no row has that id, nothing changes and no row is
                // created.
                return "UPDATE OR REPLACE `BackgroundState` SET `id` = ?,`selected` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BackgroundStateEntity entity) {
                statement.bindLong(1, entity.getId());
                final int _tmpSelected = entity.getSelected() ? 1 : 0;
                statement.bindLong(2, _tmpSelected);
                // The third placeholder is the WHERE key. For example, an entity with id 4 and
                // selected true binds 4, 1, 4.
                statement.bindLong(3, entity.getId());
            }
        };
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                final String _query = "DELETE FROM BackgroundState";
                return _query;
            }
        };
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getById(int id,
            Continuation<? super BackgroundStateEntity> $completion) {
        final String _sql = "SELECT * FROM BackgroundState WHERE id = ?";
        // The argument count of 1 must match the single placeholder that is bound next.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<BackgroundStateEntity>() {
            @Override
            public BackgroundStateEntity call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final BackgroundStateEntity _result;
                    // When no row matches, moveToFirst returns false and the result is null; when
                    // rows do match, only the first is read.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        // Any non-zero stored value reads as selected, for example 2 gives true.
                        _tmpSelected = _tmp != 0;
                        _result = new BackgroundStateEntity(_tmpId,_tmpSelected);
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
    public Object deleteAll(Continuation<? super Unit> $completion) {
        // Deleting runs in a write transaction, just like insert and update.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired before the transaction opens and released after
                // it ends, in finally, so it goes back for reuse even when the delete fails.
                final SupportSQLiteStatement _stmt = deleteStatement.acquire();
                database.beginTransaction();
                try {
                    // The count of removed rows is discarded; on an empty table 0 rows go and the
                    // transaction still commits.
                    _stmt.executeUpdateDelete();
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }finally {
                    database.endTransaction();
                    deleteStatement.release(_stmt);
                }
            }
        }, $completion);
    }

    @Override
    public Object getSelected(Continuation<? super BackgroundStateEntity> $completion) {
        // The query has no ORDER BY and only the first row is read, so if several rows are
        // flagged, this query does not fix which one comes back; with none flagged the result is
        // null.
        final String _sql = "SELECT * FROM BackgroundState WHERE selected = 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<BackgroundStateEntity>() {
            @Override
            public BackgroundStateEntity call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
                    final BackgroundStateEntity _result;
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final boolean _tmpSelected;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfSelected);
                        _tmpSelected = _tmp != 0;
                        _result = new BackgroundStateEntity(_tmpId,_tmpSelected);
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
    public Object update(final BackgroundStateEntity state,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // The entity goes through the update adapter, which binds its fields and runs
                    // the UPDATE for its id.
                    updateAdapter.handle(state);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final BackgroundStateEntity state,
            Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The transaction commits only if the insert returns normally; if it throws,
                // endTransaction rolls it back.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(state);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                }finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
