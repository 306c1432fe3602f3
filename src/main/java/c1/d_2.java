package c1;

import androidx.room.util.StringUtil;

/**
 * androidx.room.util.StringUtil under the name the DAOs of app.quotes.dao use:
 * b = newStringBuilder, a = appendPlaceholders.
 */
public final class d_2 {
    private d_2() {
    }

    public static StringBuilder b() {
        return StringUtil.newStringBuilder();
    }

    public static void a(StringBuilder builder, int count) {
        StringUtil.appendPlaceholders(builder, count);
    }
}
