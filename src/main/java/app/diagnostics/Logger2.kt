package app.diagnostics

import timber.log.Timber

/** timber.log.Timber under another name: Forest is the logger calls go through. */
object Logger2 {
    object Forest {
        @JvmStatic
        fun d(t: Throwable) = Timber.d(t)
    }
}
