package app.nativebridge;

import android.util.Log;

/** The crash component's logger: b logs at debug level, i at info level, under one tag. */
final class Logger {
    private static final String TAG = "FirebaseCrashlytics";
    private static final Logger logger = new Logger();

    static Logger getLogger() {
        return logger;
    }

    void b(String message) {
        Log.d(TAG, message);
    }

    void i(String message) {
        Log.i(TAG, message);
    }
}
