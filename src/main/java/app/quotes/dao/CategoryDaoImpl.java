/*
 * Reads the categories table into CategoryEntity objects built from its id, name and icon columns.
 * Both methods build a z_2 statement and pass a Callable, a fresh CancellationSignal and the
 * caller's Continuation to f_2.b, returning its result. The Callable walks the cursor and maps
 * each row, then in finally closes the cursor and calls u() on the statement. getCategoriesByIds
 * differs only in that it generates its SQL and binds one argument per list element before that
 * hand-off.
 */
package app.quotes.dao;

import a1.w_2;
import a1.z_2;
import a1.f_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.quotes.entity.CategoryEntity;

import c1.a_2;
import c1.b_2;
import c1.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class CategoryDaoImpl implements CategoryDao {
    private final w_2 database;

    public CategoryDaoImpl(w_2 __db) {
        this.database = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllCategories(Continuation<? super List<CategoryEntity>> continuation) {
        final z_2 _statement = z_2.j("SELECT * FROM categories", 0);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(database, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    // Indexes are resolved by column name before the loop, so every row is read
                    // from the same three positions whatever order SELECT * yields.
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfIcon = a_2.e(_cursor, "icon");
                    // Capacity comes from getCount, and an empty table gives an empty list.
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final CategoryEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
                        _item = new CategoryEntity(_tmpId,_tmpName,_tmpIcon);
                        _result.add(_item);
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
    public Object getCategoriesByIds(List<Integer> list, Continuation<? super List<CategoryEntity>> continuation) {
        // The SQL is the prefix, then whatever d_2.a appends for _inputSize, then a closing
        // parenthesis, so the text changes with the list length.
        final StringBuilder _stringBuilder = d_2.b();
        _stringBuilder.append("SELECT * FROM categories WHERE id IN(");
        // A null list throws NullPointerException here, before any statement exists.
        final int _inputSize = list.size();
        d_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Sized with one argument per list element. For the list [4, null, 9] that gives 3, and
        // the loop binds 4 at index 1, the null branch at index 2 and 9 at index 3.
        final int _argCount = 0 + _inputSize;
        final z_2 _statement = z_2.j(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : list) {
            // Null elements take the p0 branch and non-null ones go through O. Every element, null
            // or not, advances _argIndex by one, so the positions stay aligned with the list.
            if (_item == null) {
                _statement.p0(_argIndex);
            } else {
                _statement.O(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = b_2.a();
        // _statement is captured by the Callable and released in its finally block, after the
        // cursor is closed.
        return f_2.b(database, false, _cancellationSignal, new Callable<List<CategoryEntity>>() {
            @Override
            public List<CategoryEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfName = a_2.e(_cursor, "name");
                    final int _cursorIndexOfIcon = a_2.e(_cursor, "icon");
                    final List<CategoryEntity> _result = new ArrayList<CategoryEntity>(_cursor.getCount());
                    // With no ORDER BY, the rows are not guaranteed to follow the order of the
                    // given ids. Because IN only tests membership, a repeated id still matches its
                    // row once, and an id with no row adds nothing.
                    while(_cursor.moveToNext()) {
                        final CategoryEntity _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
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
                        _item_1 = new CategoryEntity(_tmpId,_tmpName,_tmpIcon);
                        _result.add(_item_1);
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
