package app.logging

import timber.log.Timber

/** timber.log.Timber under another name: forest is the logger calls go through. */
object Logger2 {
    @JvmField
    val forest: Forest = Forest

    object Forest {
        @JvmStatic
        fun d(t: Throwable) = Timber.d(t)
    }
}
