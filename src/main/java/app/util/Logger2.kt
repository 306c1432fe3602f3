package app.util

import timber.log.Timber

/** timber.log.Timber under another name. */
object Logger2 {
    @JvmStatic
    fun d(t: Throwable) = Timber.d(t)
}
