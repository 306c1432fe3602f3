package logging

import timber.log.Timber

/**
 * timber.log.Timber under another name: Forest (also as the field forest) is the logger calls go through.
 */
object Logger2 {
    @JvmField
    val forest: Forest = Forest

    object Forest {
        @JvmStatic
        fun d(t: Throwable) = Timber.d(t)

        @JvmStatic
        fun error(t: Throwable) = Timber.e(t)
    }
}
