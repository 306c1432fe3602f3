/*
 * A java.util.logging handler, shared as one instance, that forwards each record's logger name,
 * mapped Android level, raw unformatted message and throwable to LogcatWriter; flush and close do
 * nothing.
 */
package app.net.tls;

import java.util.logging.Handler;
import java.util.logging.LogRecord;

public final class AndroidLogHandler extends Handler {

    public static final AndroidLogHandler instance = new AndroidLogHandler();

    private AndroidLogHandler() {
    }

    @Override
    public void publish(LogRecord record) {
        LogcatWriter logcatWriter = LogcatWriter.instance;
        String loggerName = record.getLoggerName();
        int level = LogLevelMapper.toAndroidLevel(record);
        String message = record.getMessage();
        logcatWriter.log(loggerName, level, message, record.getThrown());
    }

    @Override
    public void flush() {
    }

    @Override
    public void close() {
    }
}
