package logging

import timber.log.Timber

/**
 * timber.log.Timber under another name: Forest (also as the field forest) is the logger calls go through.
 */
object Logger {
    @JvmField
    val forest: Forest = Forest

    @JvmStatic
    fun d(t: Throwable) = Timber.d(t)

    @JvmStatic
    fun e(t: Throwable) = Timber.e(t)

    @JvmStatic
    fun i(message: String) = Timber.i(message)

    object Forest {
        @JvmStatic
        fun d(t: Throwable) = Timber.d(t)
    }
}
