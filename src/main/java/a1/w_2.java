package a1;

import androidx.room.RoomDatabase;

/**
 * androidx.room.RoomDatabase under the name the DAOs of app.quotes.dao use; the databases extend
 * it, so it is the RoomDatabase itself. e/D/i are the transaction calls.
 */
public abstract class w_2 extends RoomDatabase {

    public final void e() {
        beginTransaction();
    }

    public final void D() {
        setTransactionSuccessful();
    }

    public final void i() {
        endTransaction();
    }
}
