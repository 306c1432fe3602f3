package app.logging

import timber.log.Timber

/** timber.log.Timber under another name. */
object Logger {
    @JvmStatic
    fun i(message: String) = Timber.i(message)

    fun d(t: Throwable) = Timber.d(t)
}
