package b1;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import e1.j_2;

/**
 * androidx.room.migration.Migration under the name DatabaseModule's migrations extend: they
 * implement a, which migrate hands the database to.
 */
public abstract class b_2 extends Migration {

    public b_2(int startVersion, int endVersion) {
        super(startVersion, endVersion);
    }

    public abstract void a(j_2 database);

    @Override
    public final void migrate(SupportSQLiteDatabase database) {
        a(new j_2(database));
    }
}
