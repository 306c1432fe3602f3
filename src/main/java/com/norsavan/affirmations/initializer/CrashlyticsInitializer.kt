/*
 * Startup initializer with no dependencies that plants a Timber tree sending log calls to Firebase
 * Crashlytics. Each forwarded call sets priority, tag and message as custom keys, adds a log line
 * and records a throwable.
 */
package com.norsavan.affirmations.initializer

import android.content.Context
import android.util.Log
import androidx.startup.Initializer
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

class CrashlyticsInitializer : Initializer<Unit> {

    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }

    override fun create(context: Context) {
        initCrashlytics(context)
    }

    fun initCrashlytics(context: Context) {
        Timber.plant(CrashlyticsTree()) // Plant a Crashlytics logger
    }

    class CrashlyticsTree : Timber.Tree() {
        override fun log(
            priority: Int,
            tag: String?,
            message: String,
            throwable: Throwable?
        ) {
            // Verbose and debug calls are dropped; for example, Log.INFO (4) or Log.ERROR (6) is
            // forwarded.
            if (priority != Log.VERBOSE && priority != Log.DEBUG) {
                // When no throwable is given, an Exception is built from the message so a
                // non-fatal with a stack trace is still recorded.
                val t = throwable ?: Exception(message)
                logToCrashlytics(priority, tag, message, t)
            }
        }

        companion object {
            fun logToCrashlytics(
                priority: Int,
                tag: String?,
                message: String,
                t: Throwable
            ) {
                val crashlytics = FirebaseCrashlytics.getInstance()
                crashlytics.setCustomKey("priority", priority)
                // A null tag is stored as an empty string.
                crashlytics.setCustomKey("tag", tag ?: "")
                crashlytics.setCustomKey("message", message)
                crashlytics.log("E/TAG: $message")
                crashlytics.recordException(t)
            }
        }
    }

}
