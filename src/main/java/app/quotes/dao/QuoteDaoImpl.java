/*
 * Reads the quotes table into QuoteEntity objects built from its id, text, categoryIds and
 * categoryNames columns. categoryIds and categoryNames are stored as text and turned into an int
 * array and a String array by the shared ScheduleConverters instance. Each method passes a
 * Callable, a fresh CancellationSignal and the caller's Continuation to f_2.b. The Callable closes
 * the cursor and calls u() on the statement in finally. getQuotesByIds first builds its IN list
 * from the given ids.
 */
package app.quotes.dao;

import a1.f_2;
import a1.w_2;
import a1.z_2;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.quotes.converter.ScheduleConverters;
import app.quotes.entity.QuoteEntity;

import c1.a_2;
import c1.b_2;
import c1.d_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

public final class QuoteDaoImpl implements QuoteDao {
    private final w_2 database;

    /**
     * One converter instance per DAO object, used by both queries for every row.
     */
    private final ScheduleConverters converters = new ScheduleConverters();

    public QuoteDaoImpl(w_2 __db) {
        this.database = __db;
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAllQuotes(Continuation<? super List<QuoteEntity>> continuation) {
        // The argument count is 0 because the SQL has no placeholders.
        final z_2 _statement = z_2.j("SELECT * FROM quotes", 0);
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(database, false, _cancellationSignal, new Callable<List<QuoteEntity>>() {
            @Override
            public List<QuoteEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfText = a_2.e(_cursor, "text");
                    // categoryIds and categoryNames are read as plain text and converted only
                    // after the read.
                    final int _cursorIndexOfCategoryIds = a_2.e(_cursor, "categoryIds");
                    final int _cursorIndexOfCategoryNames = a_2.e(_cursor, "categoryNames");
                    final List<QuoteEntity> _result = new ArrayList<QuoteEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final QuoteEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int[] _tmpCategoryIds;
                        final String _tmp;
                        // A SQL NULL is passed on to parseIntArray as null rather than skipped, so
                        // the converter sees every row's value.
                        if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                        }
                        _tmpCategoryIds = converters.parseIntArray(_tmp);
                        final String[] _tmpCategoryNames;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCategoryNames);
                        }
                        // The names text goes through parseStringArray in the same way. The two
                        // arrays and the text then reach the QuoteEntity constructor in column
                        // order.
                        _tmpCategoryNames = converters.parseStringArray(_tmp_1);
                        _item = new QuoteEntity(_tmpId,_tmpText,_tmpCategoryIds,_tmpCategoryNames);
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
    public Object getQuotesByIds(List<Integer> list, Continuation<? super List<QuoteEntity>> continuation) {
        // The SQL text is the prefix, whatever d_2.a adds for the list size, and a closing
        // parenthesis. A null list fails at list.size() with NullPointerException.
        final StringBuilder _stringBuilder = d_2.b();
        _stringBuilder.append("SELECT * FROM quotes WHERE id IN(");
        final int _inputSize = list.size();
        d_2.a(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // One bound argument per element. For ids [12, 30], _argCount is 2 and the loop binds 12
        // at index 1 and 30 at index 2. An empty list leaves the loop nothing to bind.
        final int _argCount = 0 + _inputSize;
        final z_2 _statement = z_2.j(_sql, _argCount);
        int _argIndex = 1;
        for (Integer _item : list) {
            // A null element takes the p0 branch but still uses up an index, keeping the positions
            // in step with the list.
            if (_item == null) {
                _statement.p0(_argIndex);
            } else {
                _statement.O(_argIndex, _item);
            }
            _argIndex++;
        }
        final CancellationSignal _cancellationSignal = b_2.a();
        return f_2.b(database, false, _cancellationSignal, new Callable<List<QuoteEntity>>() {
            @Override
            public List<QuoteEntity> call() throws Exception {
                final Cursor _cursor = b_2.c(database, _statement, false, null);
                try {
                    final int _cursorIndexOfId = a_2.e(_cursor, "id");
                    final int _cursorIndexOfText = a_2.e(_cursor, "text");
                    final int _cursorIndexOfCategoryIds = a_2.e(_cursor, "categoryIds");
                    final int _cursorIndexOfCategoryNames = a_2.e(_cursor, "categoryNames");
                    // Capacity is the cursor's row count. Ids with no matching quote add no entry,
                    // so the result can be shorter than the input list.
                    final List<QuoteEntity> _result = new ArrayList<QuoteEntity>(_cursor.getCount());
                    // With no ORDER BY, the rows are not guaranteed to follow the order of the
                    // given ids, and a repeated id matches its row only once.
                    while(_cursor.moveToNext()) {
                        final QuoteEntity _item_1;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpText;
                        if (_cursor.isNull(_cursorIndexOfText)) {
                            _tmpText = null;
                        } else {
                            _tmpText = _cursor.getString(_cursorIndexOfText);
                        }
                        final int[] _tmpCategoryIds;
                        final String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCategoryIds)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCategoryIds);
                        }
                        _tmpCategoryIds = converters.parseIntArray(_tmp);
                        final String[] _tmpCategoryNames;
                        final String _tmp_1;
                        if (_cursor.isNull(_cursorIndexOfCategoryNames)) {
                            _tmp_1 = null;
                        } else {
                            _tmp_1 = _cursor.getString(_cursorIndexOfCategoryNames);
                        }
                        _tmpCategoryNames = converters.parseStringArray(_tmp_1);
                        _item_1 = new QuoteEntity(_tmpId,_tmpText,_tmpCategoryIds,_tmpCategoryNames);
                        _result.add(_item_1);
                    }
                    return _result;
                } finally {
                    // The cursor is closed first, then u() is called on the statement, whether
                    // mapping succeeded or threw.
                    _cursor.close();
                    _statement.u();
                }
            }
        }, continuation);
    }
}
