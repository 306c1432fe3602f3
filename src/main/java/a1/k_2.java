package a1;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Room's insert helper (androidx.room.EntityInsertionAdapter) under its short names: a subclass gives
 * the INSERT statement (e) and binds an entity to it (i); j inserts one entity.
 */
public abstract class k_2<T> extends EntityInsertionAdapter<T> {
    public k_2(RoomDatabase database) {
        super(database);
    }

    public abstract String e();

    public abstract void i(SupportSQLiteStatement statement, T entity);

    @Override
    protected String createQuery() {
        return e();
    }

    @Override
    protected void bind(SupportSQLiteStatement statement, T entity) {
        i(statement, entity);
    }

    public final void j(T entity) {
        insert(entity);
    }
}
