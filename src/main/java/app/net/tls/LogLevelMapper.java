package app.net.tls;

import android.util.Log;

import java.util.logging.Level;
import java.util.logging.LogRecord;

/**
 * A java.util.logging level as a logcat priority: SEVERE is an error, WARNING a warning, INFO
 * information, anything finer a debug line.
 */
final class LogLevelMapper {
    private LogLevelMapper() {
    }

    static int toAndroidLevel(LogRecord record) {
        int level = record.getLevel().intValue();
        if (level >= Level.SEVERE.intValue()) {
            return Log.ERROR;
        }
        if (level >= Level.WARNING.intValue()) {
            return Log.WARN;
        }
        if (level >= Level.INFO.intValue()) {
            return Log.INFO;
        }
        return Log.DEBUG;
    }
}
