package com.norsavan.affirmations.ui.core

import app.ui.base.OneTimeEvent

/**
 * Every event wraps a Resource and hands it to OneTimeEvent.
 */
sealed class UiEvent<out T>(resource: Resource<out T>) : OneTimeEvent<Resource<out @UnsafeVariance T>>(resource) {

    /** The event's resource the first time it is read, then null: an event is handled once. */
    val resource: Resource<out T>?
        get() = contentIfNotHandled

    /**
     * Carries a Success resource with no data.
     */
    class UiEmptyEvent : UiEvent<Nothing>(Resource.success())

    data class UiSuccessEvent<T>(private val data: T) :
        UiEvent<T>(resource = Resource.loading(data)) {

        override fun toString() = "Success(data=$data)"
    }

    /**
     * The exception is required, but the message may be null.
     */
    data class UiErrorEvent(
        private val message: String?,
        private val exception: Throwable,
    ) : UiEvent<Nothing>(resource = Resource.error(message, exception)) {

        override fun toString() = "Error(message=$message, exception=$exception)"
    }
}
