/*
 * Maps rows of the FavoriteQuote table to and from FavoriteQuote objects on top of Room, and each
 * overridden method runs as a suspending call through CoroutinesRoom.execute. Reads acquire a
 * pooled RoomSQLiteQuery, copy each cursor row into a new FavoriteQuote, then close the cursor and
 * release the query in a finally block. Writes run inside a database transaction, either through
 * the insertion or update adapter for a whole object or through one of four shared UPDATE
 * statements that change a single flag column. deleteById and clear only set is_deleted = 1 and
 * leave rows in place; getAll and getById skip such rows, while getAllOrdered and getAllCached do
 * not filter on is_deleted.
 */
package app.data.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import android.database.Cursor;

import app.entity.FavoriteQuote;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * All adapters and shared statements are built once in the constructor and reused by every call,
 * so each call acquires a statement, uses it and releases it again instead of compiling new SQL.
 */
public final class FavoriteQuoteDaoImpl implements ItemDao {
    private final RoomDatabase database;
    private final EntityInsertionAdapter<FavoriteQuote> insertionAdapter;
    private final SharedSQLiteStatement resetNotificationStatement;
    private final EntityDeletionOrUpdateAdapter<FavoriteQuote> updateAdapter;
    private final SharedSQLiteStatement markDeletedStatement;
    private final SharedSQLiteStatement markAllDeletedStatement;
    private final SharedSQLiteStatement clearFavoritesStatement;

    public FavoriteQuoteDaoImpl(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        // The adapter writes a whole object with INSERT OR REPLACE, so an object that conflicts
        // with an existing row on a unique constraint replaces that row, including its is_deleted
        // flag.
        this.insertionAdapter = new EntityInsertionAdapter<FavoriteQuote>(roomDatabase) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `FavoriteQuote` (`quoteId`,`inFavorite`,`displayedAsNotification`,`is_deleted`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteQuote favoriteQuote) {
                // Placeholders are numbered from 1 in the INSERT column order, and the three
                // booleans are stored as 1 or 0; a quote with id 7 that is in favorites, not yet
                // shown and not deleted binds 7, 1, 0, 0.
                statement.bindLong(1, favoriteQuote.getQuoteId());
                statement.bindLong(2, favoriteQuote.getInFavorite() ? 1L : 0L);
                statement.bindLong(3, favoriteQuote.getDisplayedAsNotification() ? 1L : 0L);
                statement.bindLong(4, favoriteQuote.isDeleted() ? 1L : 0L);
            }
        };
        // The adapter overwrites the columns of the row whose quoteId matches the object; OR
        // REPLACE removes any other row that the new values would clash with on a unique
        // constraint.
        this.updateAdapter = new EntityDeletionOrUpdateAdapter<FavoriteQuote>(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE OR REPLACE `FavoriteQuote` SET `quoteId` = ?,`inFavorite` = ?,`displayedAsNotification` = ?,`is_deleted` = ? WHERE `quoteId` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, FavoriteQuote favoriteQuote) {
                // The key is bound twice from the same object, once as the new quoteId value and
                // once in the WHERE clause, so the row keeps its key and only the three flags
                // change.
                statement.bindLong(1, favoriteQuote.getQuoteId());
                statement.bindLong(2, favoriteQuote.getInFavorite() ? 1L : 0L);
                statement.bindLong(3, favoriteQuote.getDisplayedAsNotification() ? 1L : 0L);
                statement.bindLong(4, favoriteQuote.isDeleted() ? 1L : 0L);
                // When no row has this quoteId, the WHERE clause matches nothing, so the statement
                // changes nothing and inserts nothing.
                statement.bindLong(5, favoriteQuote.getQuoteId());
            }
        };
        // Has no WHERE clause, so every row loses its displayed flag in one statement.
        this.resetNotificationStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE FavoriteQuote SET displayedAsNotification = 0";
            }
        };
        // Holds one placeholder, which deleteById binds to the quote id for each call.
        this.markDeletedStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE FavoriteQuote SET is_deleted = 1 WHERE quoteId = ?";
            }
        };
        // Has no WHERE clause, so every row is marked deleted while keeping its id and other
        // flags.
        this.markAllDeletedStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE FavoriteQuote SET is_deleted = 1";
            }
        };
        // Has no WHERE clause, so every row leaves favorites while the row itself, its deleted
        // flag and its displayed flag stay.
        this.clearFavoritesStatement = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "UPDATE FavoriteQuote SET inFavorite = 0";
            }
        };
    }

    /**
     * Returns an empty list, since every column of this table is an integer bound and read
     * directly, with no type converter.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getAll(Continuation<? super List<FavoriteQuote>> continuation) {
        // The pooled query takes zero arguments and must be released exactly once, which the
        // finally block inside the callable does.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteQuote WHERE is_deleted = 0", 0);
        // false keeps the read outside a transaction, and the cancellation signal lets Room abort
        // the running query if the calling coroutine is cancelled.
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<FavoriteQuote>>() {
            @Override
            public List<FavoriteQuote> call() {
                int quoteId;
                boolean deleted;
                boolean inFavorite;
                boolean displayed;
                Cursor cursor = DBUtil.query(FavoriteQuoteDaoImpl.this.database, query, false, null);
                try {
                    // Indexes are looked up by column name once per call, so the loop does not
                    // depend on the column order of SELECT *; a missing column throws before any
                    // row is read.
                    int quoteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quoteId");
                    int inFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inFavorite");
                    int displayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayedAsNotification");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
                    // Sized to the row count, so a table with no matching rows yields an empty
                    // list and never null.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(quoteIdIndex);
                        // Any non-zero value reads as true, which matches the 1 and 0 that the
                        // adapters write.
                        boolean favorite = cursor.getInt(inFavoriteIndex) != 0;
                        boolean shown = cursor.getInt(displayedIndex) != 0;
                        // Both branches copy the same id and flags; deleted alone differs and
                        // equals is_deleted != 0.
                        if (cursor.getInt(deletedIndex) != 0) {
                            quoteId = id;
                            inFavorite = favorite;
                            displayed = shown;
                            deleted = true;
                        } else {
                            quoteId = id;
                            deleted = false;
                            inFavorite = favorite;
                            displayed = shown;
                        }
                        arrayList.add(new FavoriteQuote(quoteId, inFavorite, displayed, deleted));
                    }
                    return arrayList;
                } finally {
                    // Both cleanups sit in finally, so the cursor is closed and the pooled query
                    // returned even if a column lookup or row read throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getById(final int quoteId, Continuation<? super FavoriteQuote> continuation) {
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteQuote WHERE is_deleted = 0 AND quoteId = ?", 1);
        // The id is bound on the caller's thread before the callable is handed to Room, so the
        // placeholder is already set when the cursor opens.
        query.bindLong(1, quoteId);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<FavoriteQuote>() {
            @Override
            public FavoriteQuote call() {
                boolean deleted;
                RoomDatabase roomDatabase = FavoriteQuoteDaoImpl.this.database;
                RoomSQLiteQuery roomSQLiteQuery = query;
                Cursor cursor = DBUtil.query(roomDatabase, roomSQLiteQuery, false, null);
                try {
                    int quoteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quoteId");
                    int inFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inFavorite");
                    int displayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayedAsNotification");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
                    FavoriteQuote favoriteQuote = null;
                    // Only the first matching row is read, and null is returned when none matches,
                    // including when the row exists but was marked deleted by deleteById or clear.
                    if (cursor.moveToFirst()) {
                        int id = cursor.getInt(quoteIdIndex);
                        boolean inFavorite = cursor.getInt(inFavoriteIndex) != 0;
                        boolean displayed = cursor.getInt(displayedIndex) != 0;
                        if (cursor.getInt(deletedIndex) != 0) {
                            deleted = true;
                            favoriteQuote = new FavoriteQuote(id, inFavorite, displayed, deleted);
                        } else {
                            deleted = false;
                            favoriteQuote = new FavoriteQuote(id, inFavorite, displayed, deleted);
                        }
                    }
                    return favoriteQuote;
                } finally {
                    cursor.close();
                    roomSQLiteQuery.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllOrdered(Continuation<? super List<FavoriteQuote>> continuation) {
        // Selects rows with inFavorite = 1 without any is_deleted condition, so favorites marked
        // deleted by deleteById or clear still appear; after deleteAll the list is empty.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteQuote WHERE inFavorite = 1", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<FavoriteQuote>>() {
            @Override
            public List<FavoriteQuote> call() {
                int quoteId;
                boolean deleted;
                boolean inFavorite;
                boolean displayed;
                Cursor cursor = DBUtil.query(FavoriteQuoteDaoImpl.this.database, query, false, null);
                try {
                    int quoteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quoteId");
                    int inFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inFavorite");
                    int displayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayedAsNotification");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
                    // Uses the same row mapping as getAll, but here deleted can come out true
                    // because soft-deleted rows are not filtered.
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(quoteIdIndex);
                        boolean favorite = cursor.getInt(inFavoriteIndex) != 0;
                        boolean shown = cursor.getInt(displayedIndex) != 0;
                        if (cursor.getInt(deletedIndex) != 0) {
                            quoteId = id;
                            inFavorite = favorite;
                            displayed = shown;
                            deleted = true;
                        } else {
                            quoteId = id;
                            deleted = false;
                            inFavorite = favorite;
                            displayed = shown;
                        }
                        arrayList.add(new FavoriteQuote(quoteId, inFavorite, displayed, deleted));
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
    public Object deleteById(final int quoteId, Continuation<? super Unit> continuation) {
        // true routes the work to Room's transaction dispatcher, and the callable also opens its
        // own transaction around the write.
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The shared statement is acquired before the transaction and released only after
                // endTransaction, so it goes back for reuse even when the update throws.
                SupportSQLiteStatement statement = FavoriteQuoteDaoImpl.this.markDeletedStatement.acquire();
                // This is a soft delete, so the row keeps its data and can be brought back by
                // insert or update; an id with no row changes nothing and raises no error.
                statement.bindLong(1, quoteId);
                FavoriteQuoteDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    // Without this mark, endTransaction rolls the update back, so it must follow a
                    // successful executeUpdateDelete.
                    FavoriteQuoteDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteQuoteDaoImpl.this.database.endTransaction();
                    FavoriteQuoteDaoImpl.this.markDeletedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object insert(final FavoriteQuote favoriteQuote, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FavoriteQuoteDaoImpl.this.database.beginTransaction();
                try {
                    // If insert throws, setTransactionSuccessful is skipped, endTransaction rolls
                    // the write back and the exception reaches the caller.
                    FavoriteQuoteDaoImpl.this.insertionAdapter.insert(favoriteQuote);
                    FavoriteQuoteDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteQuoteDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAll(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Sets inFavorite = 0 on every row without removing any, so getAllOrdered returns
                // an empty list afterwards while getAll still returns every row not marked
                // deleted.
                SupportSQLiteStatement statement = FavoriteQuoteDaoImpl.this.clearFavoritesStatement.acquire();
                FavoriteQuoteDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FavoriteQuoteDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteQuoteDaoImpl.this.database.endTransaction();
                    FavoriteQuoteDaoImpl.this.clearFavoritesStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object clear(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Marks every row deleted, so getAll then returns an empty list and getById
                // returns null for any id until insert or update writes a row with isDeleted
                // false.
                SupportSQLiteStatement statement = FavoriteQuoteDaoImpl.this.markAllDeletedStatement.acquire();
                FavoriteQuoteDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FavoriteQuoteDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteQuoteDaoImpl.this.database.endTransaction();
                    FavoriteQuoteDaoImpl.this.markAllDeletedStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object reset(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Clears displayedAsNotification on every row, so getAllCached returns an empty
                // list until insert or update sets the flag on some row again.
                SupportSQLiteStatement statement = FavoriteQuoteDaoImpl.this.resetNotificationStatement.acquire();
                FavoriteQuoteDaoImpl.this.database.beginTransaction();
                try {
                    statement.executeUpdateDelete();
                    FavoriteQuoteDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteQuoteDaoImpl.this.database.endTransaction();
                    FavoriteQuoteDaoImpl.this.resetNotificationStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object update(final FavoriteQuote favoriteQuote, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                FavoriteQuoteDaoImpl.this.database.beginTransaction();
                try {
                    // handle runs the adapter's UPDATE for this one object and returns a count of
                    // changed rows that is not used here, so updating an unknown quoteId finishes
                    // without error.
                    FavoriteQuoteDaoImpl.this.updateAdapter.handle(favoriteQuote);
                    FavoriteQuoteDaoImpl.this.database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    FavoriteQuoteDaoImpl.this.database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllCached(Continuation<? super List<FavoriteQuote>> continuation) {
        // Selects rows with displayedAsNotification = 1 whatever their is_deleted and inFavorite
        // values; reset clears this flag on all rows at once.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM FavoriteQuote WHERE displayedAsNotification = 1", 0);
        return CoroutinesRoom.execute(this.database, false, DBUtil.createCancellationSignal(), new Callable<List<FavoriteQuote>>() {
            @Override
            public List<FavoriteQuote> call() {
                int quoteId;
                boolean deleted;
                boolean inFavorite;
                boolean displayed;
                Cursor cursor = DBUtil.query(FavoriteQuoteDaoImpl.this.database, query, false, null);
                try {
                    int quoteIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quoteId");
                    int inFavoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "inFavorite");
                    int displayedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayedAsNotification");
                    int deletedIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_deleted");
                    ArrayList arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(quoteIdIndex);
                        boolean favorite = cursor.getInt(inFavoriteIndex) != 0;
                        boolean shown = cursor.getInt(displayedIndex) != 0;
                        if (cursor.getInt(deletedIndex) != 0) {
                            quoteId = id;
                            inFavorite = favorite;
                            displayed = shown;
                            deleted = true;
                        } else {
                            quoteId = id;
                            deleted = false;
                            inFavorite = favorite;
                            displayed = shown;
                        }
                        arrayList.add(new FavoriteQuote(quoteId, inFavorite, displayed, deleted));
                    }
                    return arrayList;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }
}
