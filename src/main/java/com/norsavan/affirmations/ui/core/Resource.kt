/*
 * Wraps a value for the UI together with its Status and, for errors, a message and the exception.
 * The constructor is private, so instances come only from the companion's factories, and each
 * factory fixes which fields are set. success and loading carry data. error carries a message and
 * an exception with no data, and errorWithData keeps both an exception and data.
 */
package com.norsavan.affirmations.ui.core

import androidx.annotation.Keep

@Keep
class Resource<T> private constructor(
    val status: Status,
    val data: T?,
    val message: String?,
    val exception: Throwable?,
) {

    companion object {

        fun <T> success(data: T? = null) =
            Resource<T>(
                status = Status.Success,
                data = data,
                message = null,
                exception = null,
            )

        /**
         * The message comes from the exception and is null when the exception or its message is
         * null.
         */
        fun <T> errorWithData(exception: Throwable?, data: T? = null) =
            Resource<T>(
                status = Status.Error,
                data = data,
                message = exception?.message,
                exception = exception,
            )

        /**
         * Unlike errorWithData, the message is passed separately and may differ from the
         * exception's own.
         */
        fun <T> error(message: String?, exception: Throwable?) =
            Resource<T>(
                status = Status.Error,
                data = null,
                message = message,
                exception = exception,
            )

        fun <T> loading(data: T) =
            Resource<T>(
                status = Status.Loading,
                data = data,
                message = null,
                exception = null,
            )

        /**
         * The Java callers' form of loading() with Kotlin's default arguments: mask bit 1 stands for
         * data left out, which is then null.
         */
        fun <T> `loading$default`(companion: Companion, data: T?, mask: Int, marker: Any?): Resource<T?> =
            companion.loading(if (mask and 1 != 0) null else data)
    }

    override fun toString() = "Resource[status=$status',message='$message',data=$data]"
}
