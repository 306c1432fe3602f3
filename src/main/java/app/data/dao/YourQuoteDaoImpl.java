/*
 * Maps the your_quotes table to Quote objects and runs every query and write through
 * CoroutinesRoom.execute, so callers suspend while Room does the work. Reads acquire a
 * RoomSQLiteQuery and run it through queryList or their own Callable, with readQuote building each
 * Quote; the cursor is closed and the query released in finally. Writes run one of the shared
 * statements or the insertion adapter inside a transaction. The statements and the adapter are
 * built once in the constructor and reused by every call, which is why each use acquires and
 * releases them.
 */
package app.data.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.post.FavoriteUpdate;
import app.post.HistoryInsertParams;
import app.post.MaxIdResult;
import app.post.Post;
import app.post.Quote;
import app.quotes.converter.ScheduleConverters;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Room DAO for the your_quotes table, the quotes the user wrote. Category ids are stored as
 * "3;7", dates as epoch milliseconds. Deleting sets is_deleted, so ids are never reused.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class YourQuoteDaoImpl implements ReminderDao2 {
    // Every statement and the adapter below are built on this database, and each write opens its
    // transaction on it.
    private final RoomDatabase __db;

    // This one converter instance turns category id lists and dates into column values for the
    // writes, and back again in readQuote.
    private final ScheduleConverters __converters = new ScheduleConverters();

    // Used only by update, which inserts a whole Post as a new row.
    private final EntityInsertionAdapter<Post> __insertionAdapterOfPost;

    // Rewrites text, author, categories and date of one row chosen by id; insertItem binds it.
    private final SharedSQLiteStatement __preparedStmtOfUpdate;

    // Sets the inFavorite flag of one row chosen by id; the insert method binds it.
    private final SharedSQLiteStatement __preparedStmtOfInsert;

    // Marks one row as deleted and leaves it in the table; deleteById binds it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteById;

    // Has no WHERE clause, so it marks every row, including rows already marked.
    private final SharedSQLiteStatement __preparedStmtOfClear;

    // Resets the inFavorite flag on every row; deleteAll runs it.
    private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

    public YourQuoteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Binds positions 1 to 5 in the column order of the INSERT: id, text, author, the joined
        // category ids and the date in milliseconds.
        this.__insertionAdapterOfPost = new EntityInsertionAdapter<Post>(__db) {
            @Override
            public String createQuery() {
                // The last two columns are literal zeros, so a new row always starts as not
                // favourite and not deleted. OR ABORT makes a constraint clash fail the statement
                // and throw.
                return "INSERT OR ABORT INTO `your_quotes` (`id`,`text`,`author`,`categoriesIds`,`date`,`inFavorite`,`is_deleted`) VALUES (?,?,?,?,?,0,0)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Post entity) {
                statement.bindLong(1, entity.getId());
                statement.bindString(2, entity.getText());
                statement.bindString(3, entity.getAuthor());
                statement.bindString(4, __converters.joinIntegers(entity.getCategoriesIds()));
                statement.bindLong(5, __converters.dateToMillis(entity.getDate()));
            }
        };
        this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE your_quotes SET text = ?, author = ?, categoriesIds = ?, date = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfInsert = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE your_quotes SET inFavorite = ? WHERE id = ?";
            }
        };
        this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE your_quotes SET is_deleted = 1 WHERE id = ?";
            }
        };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE your_quotes SET is_deleted = 1";
            }
        };
        this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "UPDATE your_quotes SET inFavorite = 0";
            }
        };
    }

    // Returns no classes, since ScheduleConverters is created here in a field.
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAll(final Continuation<? super List<Quote>> $completion) {
        // The query has no arguments. queryList closes the cursor and releases this query once the
        // rows are read.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM your_quotes WHERE is_deleted = 0", 0);
        return queryList(_statement, $completion);
    }

    @Override
    public Object getById(final int id, final Continuation<? super Quote> $completion) {
        // This query has no is_deleted condition, so a row marked as deleted is still returned by
        // id.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM your_quotes WHERE id = ?", 1);
        _statement.bindLong(1, id);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Quote>() {
            @Override
            public Quote call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Only the first row is read; when no row has this id the result is null.
                    return _cursor.moveToFirst() ? readQuote(_cursor) : null;
                } finally {
                    _cursor.close();
                    // The query is released only after the cursor is closed, because the cursor
                    // was produced from it.
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object getActive(final Continuation<? super List<Quote>> $completion) {
        // Keeps only the rows that are both not deleted and marked as favourite.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM your_quotes WHERE is_deleted = 0 AND inFavorite = 1", 0);
        return queryList(_statement, $completion);
    }

    @Override
    public Object getByIds(final List<Integer> ids, final Continuation<? super List<Quote>> $completion) {
        // Builds one placeholder per id: for ids [4, null, 9] the SQL ends in "IN(?,?,?)" and 4,
        // NULL and 9 are bound at positions 1 to 3. An empty list gives "IN()", which SQLite
        // accepts and which matches no row.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("SELECT * FROM your_quotes WHERE is_deleted = 0 AND id IN(");
        final int _inputSize = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
        int _argIndex = 1;
        for (Integer _item : ids) {
            // A null id binds NULL, and since id = NULL is never true in SQL it matches no row.
            if (_item == null) {
                _statement.bindNull(_argIndex);
            } else {
                _statement.bindLong(_argIndex, _item);
            }
            _argIndex++;
        }
        return queryList(_statement, $completion);
    }

    @Override
    public Object deleteById(final int id, final Continuation<? super Unit> $completion) {
        // Runs with inTransaction true like every write here. An id with no row updates nothing
        // and raises no error.
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
                _stmt.bindLong(1, id);
                return executeUpdate(__preparedStmtOfDeleteById, _stmt);
            }
        }, $completion);
    }

    @Override
    public Object clear(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                return executeUpdate(__preparedStmtOfClear, __preparedStmtOfClear.acquire());
            }
        }, $completion);
    }

    @Override
    public Object insert(final FavoriteUpdate favoriteUpdate, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                final SupportSQLiteStatement _stmt = __preparedStmtOfInsert.acquire();
                // The boolean is stored as 1 or 0, which readQuote turns back with a nonzero test.
                _stmt.bindLong(1, favoriteUpdate.isFavourite() ? 1L : 0L);
                _stmt.bindLong(2, favoriteUpdate.getId());
                return executeUpdate(__preparedStmtOfInsert, _stmt);
            }
        }, $completion);
    }

    @Override
    public Object getMaxId(final Continuation<? super MaxIdResult> $completion) {
        // MAX covers deleted rows too: with ids 1, 2 and 5, where 5 is marked deleted, the result
        // is still 5.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT MAX(id) AS id FROM your_quotes", 0);
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MaxIdResult>() {
            @Override
            public MaxIdResult call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final Integer _tmpId;
                    // An empty table still yields one row, but with NULL, so the id comes back as
                    // null rather than 0.
                    if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
                        _tmpId = _cursor.getInt(0);
                    } else {
                        _tmpId = null;
                    }
                    return new MaxIdResult(_tmpId);
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object update(final Post item, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // This transaction nests inside the one CoroutinesRoom opens. If insert throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the insert back.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfPost.insert(item);
                    __db.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    __db.endTransaction();
                }
            }
        }, $completion);
    }

    @Override
    public Object deleteAll(final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // Only the inFavorite flags are reset; the rows and their is_deleted marks stay as
                // they are.
                return executeUpdate(__preparedStmtOfDeleteAll, __preparedStmtOfDeleteAll.acquire());
            }
        }, $completion);
    }

    @Override
    public Object insertItem(final HistoryInsertParams history, final Continuation<? super Unit> $completion) {
        return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
            @Override
            public Unit call() throws Exception {
                // The bindings follow the placeholder order of the UPDATE, so the id goes last, at
                // position 5, for the WHERE clause.
                final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
                _stmt.bindString(1, history.getText());
                _stmt.bindString(2, history.getAuthor());
                _stmt.bindString(3, __converters.joinIntegers(history.getCategoryIds()));
                _stmt.bindLong(4, __converters.dateToMillis(history.getDate()));
                _stmt.bindLong(5, history.getId());
                return executeUpdate(__preparedStmtOfUpdate, _stmt);
            }
        }, $completion);
    }

    // Every write statement runs through here: it runs the bound statement in a transaction and
    // returns Unit. A throw skips setTransactionSuccessful, so endTransaction rolls the change
    // back.
    private Unit executeUpdate(final SharedSQLiteStatement shared, final SupportSQLiteStatement _stmt) {
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            __db.endTransaction();
            // The statement goes back to its SharedSQLiteStatement only after the transaction
            // ends, even after a failure, so the next acquire can reuse it.
            shared.release(_stmt);
        }
    }

    // Shared by getAll, getActive and getByIds. It reads every row of the cursor into a list,
    // which is empty when nothing matches.
    private Object queryList(final RoomSQLiteQuery _statement, final Continuation<? super List<Quote>> $completion) {
        final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Quote>>() {
            @Override
            public List<Quote> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Sized from the cursor's row count, so the list does not grow while the rows
                    // are added.
                    final List<Quote> _result = new ArrayList<Quote>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(readQuote(_cursor));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    // Looks the column indexes up by name for each row and throws if one is missing, so it only
    // fits queries that return every column of the table, as SELECT * does.
    private Quote readQuote(final Cursor _cursor) {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
        final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
        final int _cursorIndexOfCategoriesIds = CursorUtil.getColumnIndexOrThrow(_cursor, "categoriesIds");
        final int _cursorIndexOfInFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "inFavorite");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "is_deleted");
        // The integer flags become booleans by a nonzero test, and the category text and
        // milliseconds go back through the same converter the writes use.
        return new Quote(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfText),
                _cursor.getString(_cursorIndexOfAuthor),
                __converters.parseIntegerArray(_cursor.getString(_cursorIndexOfCategoriesIds)),
                _cursor.getInt(_cursorIndexOfInFavorite) != 0,
                __converters.millisToDate(_cursor.getLong(_cursorIndexOfDate)),
                _cursor.getInt(_cursorIndexOfIsDeleted) != 0);
    }
}
