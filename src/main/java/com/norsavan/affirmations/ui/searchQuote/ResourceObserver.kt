/*
 * Unwraps each UiEvent at most once and routes its Resource by status to one of two callbacks. A
 * Loading resource with data goes to onData, and an Error goes to onError; all other statuses are
 * dropped.
 */
package com.norsavan.affirmations.ui.searchQuote

import androidx.lifecycle.Observer
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.Status
import com.norsavan.affirmations.ui.core.UiEvent

class ResourceObserver<T>(
    private val onError: (message: String, throwable: Throwable?) -> Unit,
    private val onData: (T) -> Unit
) : Observer<UiEvent<T>> {

    override fun onChanged(value: UiEvent<T>) {
        handleEvent(value)
    }

    private fun handleEvent(event: UiEvent<T>) {
        // A null from getContentIfNotHandled stops here, so an event seen before dispatches
        // nothing when it is delivered again.
        val resource = event.getContentIfNotHandled() ?: return

        when (resource.status) {
            Status.Loading -> {
                val data = resource.data
                if (data != null) {
                    onData(data)
                } else {
                    // A missing payload is reported through the error callback
                    onError(resource.message.orEmpty(), resource.exception)
                }
            }

            Status.Error -> {
                // A null message is sent as an empty string, together with the possibly null
                // exception.
                onError(resource.message.orEmpty(), resource.exception)
            }

            else -> Unit
        }
    }
}
