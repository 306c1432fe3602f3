package app.net.tls;

import android.util.Log;

/**
 * Writes java.util.logging records to logcat: the logger's name is the tag (cut to logcat's 23
 * characters), and a thrown exception's stack trace follows the message.
 */
final class LogcatWriter {
    static final LogcatWriter instance = new LogcatWriter();

    private static final int MAX_TAG_LENGTH = 23;

    private LogcatWriter() {
    }

    void log(String loggerName, int level, String message, Throwable thrown) {
        String tag = loggerName == null ? "" : loggerName;
        if (tag.length() > MAX_TAG_LENGTH) {
            tag = tag.substring(tag.length() - MAX_TAG_LENGTH);
        }
        String text = message == null ? "" : message;
        if (thrown != null) {
            text = text + "\n" + Log.getStackTraceString(thrown);
        }
        Log.println(level, tag, text);
    }
}
