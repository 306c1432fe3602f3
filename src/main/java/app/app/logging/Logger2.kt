package app.app.logging

import timber.log.Timber

/** timber.log.Timber under another name: instance is the logger, info and error its levels. */
class Logger2 private constructor() {
    fun info(t: Throwable) = Timber.i(t)

    fun error(t: Throwable) = Timber.e(t)

    companion object {
        @JvmField
        val instance = Logger2()
    }
}
