package a1;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

/**
 * androidx.room.Room under the name DatabaseModule uses: a = databaseBuilder.
 */
public final class v_2 {
    private v_2() {
    }

    public static <T extends RoomDatabase> RoomDatabase.Builder<T> a(Context context, Class<T> klass, String name) {
        return Room.databaseBuilder(context, klass, name);
    }
}
