/*
 * Implements BackgroundDao over the quote_background table, whose columns are id, name and path.
 * Each read builds a z_2 statement from fixed SQL and wraps the cursor work in a Callable. It
 * passes that Callable to f_2.b with a fresh CancellationSignal and the caller's Continuation, and
 * returns whatever that call returns. Each Callable maps cursor rows to BackgroundEntity and, in
 * finally, closes the cursor and calls u() on the statement. The single write goes through f_2.c
 * and insertAdapter, bracketed by the database calls e, D and i.
 */
package app.quotes.dao;

import a1.f_2;
import a1.k_2;
import a1.w_2;
import a1.z_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.quotes.entity.BackgroundEntity;

import c1.a_2;
import c1.b_2;

import e1.n_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public final class BackgroundDaoImpl implements BackgroundDao {
    private final w_2 database;

    /**
     * Built once in the constructor and reused for every insert: its e() supplies the SQL and its
     * i() binds one entity to positions 1 to 3.
     */
    private final k_2<BackgroundEntity> insertAdapter;

    public BackgroundDaoImpl(w_2 __db) {
        this.database = __db;
        this.insertAdapter = new k_2<BackgroundEntity>(__db) {
            @Override
            public String e() {
                // With INSERT OR REPLACE, a new row that clashes with an existing one on a unique
                // or primary-key column replaces that row instead of making the insert fail.
                return "INSERT OR REPLACE INTO `quote_background` (`id`,`name`,`path`) VALUES (?,?,?)";
            }

            @Override
            public void i(n_2 statement, BackgroundEntity value) {
                // Position 1 is id, 2 is name and 3 is path, matching the column list in e(). Name
                // and path each take the p0 branch when null and go through x with the string
                // otherwise.
                statement.O(1, value.getId());
                if (value.getName() == null) {
                    statement.p0(2);
                } else {
                    statement.x(2, value.getName());
                }
                if (value.getPath() == null) {
                    statement.p0(3);
                } else {
                    statement.x(3, value.getPath());
                }
            }
        };
    }

    /**
     * Always returns the same empty list, so this DAO names no converter classes.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllBackgrounds(Continuation<? super List<BackgroundEntity>> continuation) {
        // The argument count is 0 because the SQL has no placeholders.
        final z_2 _statement = z_2.j("SELECT * FROM quote_background", 0);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(database, false, _cancellationSignal, new Callable<List<BackgroundEntity>>() {
            @Override
            public List<BackgroundEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before the loop, so the
                    // loop works with whatever order SELECT * returns the columns in.
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfPath = a_2.e(_cursor, "path");
                    // Presized to the cursor's row count, so an empty table yields an empty list
                    // rather than null.
                    final List<BackgroundEntity> _result = new ArrayList<BackgroundEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final BackgroundEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        _item = new BackgroundEntity(_tmpId,_tmpName,_tmpPath);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs even when mapping a row throws, so every run of the Callable ends with
                    // the cursor closed and u() called on the statement.
                    _cursor.close();
                    _statement.u();
                }
            }
        }, continuation);
    }

    @Override
    public Object getMaxId(Continuation<? super Integer> continuation) {
        // In SQLite, MAX over no rows still returns one row holding NULL, and the isNull branch
        // turns that into a null Integer. The bare WHERE id keeps only rows whose id is non-zero
        // and non-null, so a table whose only id is 0 also gives null.
        final z_2 _statement = z_2.j("SELECT MAX(id) AS id FROM quote_background WHERE id", 0);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    final Integer _result;
                    // A failed moveToFirst also gives null, so callers get null both when there is
                    // no row and when the maximum is NULL.
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.u();
                }
            }
        }, continuation);
    }

    @Override
    public Object getMaxIdInRange(Continuation<? super Integer> continuation) {
        // BETWEEN includes both ends. With ids 150, 250 and 1200 the result is 250. With only 150
        // and 1200 no row qualifies, MAX yields NULL and the method returns null.
        final z_2 _statement = z_2.j("SELECT MAX(id) AS id FROM quote_background WHERE id BETWEEN 200 AND 1000", 0);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(database, false, _cancellationSignal, new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    final Integer _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        _result = _tmp;
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.u();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertBackground(BackgroundEntity backgroundEntity,
            Continuation<? super Unit> continuation) {
        return f_2.c(database, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Order matters here. e() runs first, D() runs only after insertAdapter.j returns
                // without throwing, and i() in finally runs on both paths. A failing insert
                // therefore skips D() but still reaches i().
                database.e();
                try {
                    insertAdapter.j(backgroundEntity);
                    database.D();
                    // Unit.INSTANCE is the value the Continuation receives for this Unit-returning
                    // call.
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object getBackgroundById(int id, Continuation<? super BackgroundEntity> continuation) {
        // The SQL has one placeholder, so the statement is created with an argument count of 1 and
        // the id is bound at position 1 before the Callable runs.
        final z_2 _statement = z_2.j("SELECT * FROM quote_background WHERE id = ?", 1);
        _statement.O(1, id);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(database, false, _cancellationSignal, new Callable<BackgroundEntity>() {
            @Override
            public BackgroundEntity call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfPath = a_2.e(_cursor, "path");
                    final BackgroundEntity _result;
                    // Only the first matching row is mapped. With no match the result is null, not
                    // an exception.
                    if (_cursor.moveToFirst()) {
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpPath;
                        if (_cursor.isNull(_cursorIndexOfPath)) {
                            _tmpPath = null;
                        } else {
                            _tmpPath = _cursor.getString(_cursorIndexOfPath);
                        }
                        _result = new BackgroundEntity(_tmpId,_tmpName,_tmpPath);
                    } else {
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.u();
                }
            }
        }, continuation);
    }
}
