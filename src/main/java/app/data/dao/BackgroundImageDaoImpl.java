/*
 * Implements BackgroundImageDao with Room over the background_images_versions table. The
 * constructor builds one insertion adapter that holds the INSERT OR REPLACE statement and maps
 * entity fields onto its six placeholders, and insert runs that adapter inside a write
 * transaction. getAll takes a pooled query, runs it through CoroutinesRoom with a cancellation
 * signal, and turns each cursor row into a new entity. Both methods hand their work to
 * CoroutinesRoom.execute, which delivers the value to the Continuation.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.entity.BackgroundImageVersionsEntity;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BackgroundImageDaoImpl implements BackgroundImageDao {
    /**
     * Shared database handle; every query, transaction and adapter in this class goes through it.
     */
    private final RoomDatabase database;

    /**
     * Built once and reused for every insert, so the statement text and binding logic are not
     * rebuilt per call.
     */
    private final EntityInsertionAdapter<BackgroundImageVersionsEntity> insertionAdapter;

    public BackgroundImageDaoImpl(final RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter<BackgroundImageVersionsEntity>(database) {
            @Override
            public String createQuery() {
                // On a clash with an existing key or unique constraint, OR REPLACE deletes the old
                // row and stores the new one, so inserting an entity with an existing id keeps the
                // later values; the column order fixes bind indexes 1 to 6 below.
                return "INSERT OR REPLACE INTO `background_images_versions` (`id`,`backgroundId`,`largeBackgroundVersion`,`smallBackgroundVersion`,`largeFileName`,`smallFileName`) VALUES (?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, BackgroundImageVersionsEntity entity) {
                statement.bindLong(1, entity.getId());
                statement.bindLong(2, entity.getBackgroundId());
                // The large version is nullable; passing null to bindLong would fail when unboxed,
                // so it is stored as SQL NULL instead.
                if (entity.getLargeBackgroundVersion() == null) {
                    statement.bindNull(3);
                }else {
                    statement.bindLong(3, entity.getLargeBackgroundVersion());
                }
                // getAll reads the small version back as a plain int, so it is bound without a
                // null check.
                statement.bindLong(4, entity.getSmallBackgroundVersion());
                if (entity.getLargeFileName() == null) {
                    statement.bindNull(5);
                }else {
                    statement.bindString(5, entity.getLargeFileName());
                }
                if (entity.getSmallFileName() == null) {
                    statement.bindNull(6);
                }else {
                    statement.bindString(6, entity.getSmallFileName());
                }
            }
        };
    }

    /**
     * An empty list tells Room that this DAO's columns need no TypeConverter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAll(Continuation<? super List<BackgroundImageVersionsEntity>> $completion) {
        final String _sql = "SELECT * FROM background_images_versions";
        // The query comes from Room's shared pool with zero bind arguments and must be released
        // after use, which the finally block below does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Lets cancelling the calling coroutine abort the running query.
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        // false means the read is not wrapped in a transaction.
        return CoroutinesRoom.execute(database, false, _cancellationSignal, new Callable<List<BackgroundImageVersionsEntity>>() {
            @Override
            public List<BackgroundImageVersionsEntity> call() {
                final Cursor _cursor = DBUtil.query(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per query and reused for every
                    // row; a missing column throws instead of returning -1.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfBackgroundId = CursorUtil.getColumnIndexOrThrow(_cursor, "backgroundId");
                    final int _cursorIndexOfLargeBackgroundVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "largeBackgroundVersion");
                    final int _cursorIndexOfSmallBackgroundVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "smallBackgroundVersion");
                    final int _cursorIndexOfLargeFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "largeFileName");
                    final int _cursorIndexOfSmallFileName = CursorUtil.getColumnIndexOrThrow(_cursor, "smallFileName");
                    // The list is presized from the row count, and an empty table gives an empty
                    // list, never null.
                    final List<BackgroundImageVersionsEntity> _result = new ArrayList<BackgroundImageVersionsEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final BackgroundImageVersionsEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final int _tmpBackgroundId;
                        _tmpBackgroundId = _cursor.getInt(_cursorIndexOfBackgroundId);
                        final Integer _tmpLargeBackgroundVersion;
                        // getInt has no way to return NULL, so the null check has to come first to
                        // keep a missing large version apart from a stored number.
                        if (_cursor.isNull(_cursorIndexOfLargeBackgroundVersion)) {
                            _tmpLargeBackgroundVersion = null;
                        }else {
                            _tmpLargeBackgroundVersion = _cursor.getInt(_cursorIndexOfLargeBackgroundVersion);
                        }
                        final int _tmpSmallBackgroundVersion;
                        _tmpSmallBackgroundVersion = _cursor.getInt(_cursorIndexOfSmallBackgroundVersion);
                        final String _tmpLargeFileName;
                        if (_cursor.isNull(_cursorIndexOfLargeFileName)) {
                            _tmpLargeFileName = null;
                        }else {
                            _tmpLargeFileName = _cursor.getString(_cursorIndexOfLargeFileName);
                        }
                        final String _tmpSmallFileName;
                        if (_cursor.isNull(_cursorIndexOfSmallFileName)) {
                            _tmpSmallFileName = null;
                        }else {
                            _tmpSmallFileName = _cursor.getString(_cursorIndexOfSmallFileName);
                        }
                        _item = new BackgroundImageVersionsEntity(_tmpId,_tmpBackgroundId,_tmpLargeBackgroundVersion,_tmpSmallBackgroundVersion,_tmpLargeFileName,_tmpSmallFileName);
                        _result.add(_item);
                    }
                    return _result;
                }finally {
                    // The cursor is closed and then the query is returned to the pool, also when
                    // mapping throws.
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(final BackgroundImageVersionsEntity entity,
            Continuation<? super Unit> $completion) {
        // true runs the callable in Room's transaction context, as is done for writes.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // If the insert throws, setTransactionSuccessful is skipped and endTransaction
                // rolls the transaction back, so nothing is committed.
                database.beginTransaction();
                try {
                    insertionAdapter.insert(entity);
                    database.setTransactionSuccessful();
                    // Unit.INSTANCE is Kotlin's no-value result, passed on to the Continuation.
                    return Unit.INSTANCE;
                }finally {
                    database.endTransaction();
                }
            }
        }, $completion);
    }
}
