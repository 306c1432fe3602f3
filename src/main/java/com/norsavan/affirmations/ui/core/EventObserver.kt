package com.norsavan.affirmations.ui.core

import androidx.lifecycle.Observer

/**
 * Hands the content of each [Event] to [onEventUnhandledContent] once; an event already handled
 * is skipped.
 */
class EventObserver<T>(private val onEventUnhandledContent: (T) -> Unit) : Observer<Event<T>> {

    override fun onChanged(value: Event<T>) {
        value.getContentIfNotHandled()?.let(onEventUnhandledContent)
    }
}
