package e1;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * androidx.sqlite.db.SupportSQLiteDatabase under the name the migrations use: w = execSQL,
 * d0 = query.
 */
public final class j_2 {
    private final SupportSQLiteDatabase database;

    public j_2(SupportSQLiteDatabase database) {
        this.database = database;
    }

    public void w(String sql) {
        database.execSQL(sql);
    }

    public Cursor d0(String sql) {
        return database.query(sql);
    }
}
