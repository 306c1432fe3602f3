package a1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import e1.n_2;

/**
 * androidx.room.EntityInsertionAdapter under the name the DAOs of app.quotes.dao use: subclasses
 * give the statement in e and bind a row in i; j inserts one row.
 */
public abstract class k_2<T> extends EntityInsertionAdapter<T> {

    public k_2(RoomDatabase database) {
        super(database);
    }

    public abstract String e();

    public abstract void i(n_2 statement, T entity);

    @Override
    protected final String createQuery() {
        return e();
    }

    @Override
    protected final void bind(SupportSQLiteStatement statement, T entity) {
        i(new n_2(statement), entity);
    }

    public final void j(T entity) {
        insert(entity);
    }
}
