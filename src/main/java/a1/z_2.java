/*
 * Wraps a pooled RoomSQLiteQuery so it can be used as a SupportSQLiteQuery. j acquires one for the
 * SQL and its argument count, and O and p0 bind arguments by 1-based index. The three overrides
 * hand the SQL and its bindings on to Room, and u returns the query to the pool, after which this
 * wrapper must not be used.
 */
package a1;

import androidx.room.RoomSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * androidx.room.RoomSQLiteQuery under the name the DAOs of app.quotes.dao use: j = acquire,
 * O = bindLong, p0 = bindNull, u = release.
 */
public final class z_2 implements SupportSQLiteQuery {
    private final RoomSQLiteQuery query;

    private z_2(RoomSQLiteQuery query) {
        this.query = query;
    }

    public static z_2 j(String sql, int argumentCount) {
        return new z_2(RoomSQLiteQuery.acquire(sql, argumentCount));
    }

    public void O(int index, long value) {
        query.bindLong(index, value);
    }

    public void p0(int index) {
        query.bindNull(index);
    }

    public void u() {
        query.release();
    }

    @Override
    public String getSql() {
        return query.getSql();
    }

    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        query.bindTo(statement);
    }

    @Override
    public int getArgCount() {
        return query.getArgCount();
    }
}
