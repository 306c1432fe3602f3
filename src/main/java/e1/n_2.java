package e1;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * androidx.sqlite.db.SupportSQLiteStatement under the name the DAOs of app.quotes.dao bind
 * with: O = bindLong, p0 = bindNull, x = bindString.
 */
public final class n_2 {
    private final SupportSQLiteStatement statement;

    public n_2(SupportSQLiteStatement statement) {
        this.statement = statement;
    }

    public void O(int index, long value) {
        statement.bindLong(index, value);
    }

    public void p0(int index) {
        statement.bindNull(index);
    }

    public void x(int index, String value) {
        statement.bindString(index, value);
    }
}
