package request

import android.view.View
import androidx.annotation.MainThread
import coil.request.ViewTargetRequestDelegate
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import util.isMainThread

/**
 * Tracks the current [ViewTargetRequest] of a [View] and forwards the view's attach and detach
 * events to the current [ViewTargetRequestDelegate].
 */
class ViewTargetRequestManager(
    // This is the view for the ViewTarget.
    private val view: View,
) : View.OnAttachStateChangeListener {

    private var request: ViewTargetRequest? = null

    /**
     * This job clears the [delegate] after [dispose].
     */
    private var job: Job? = null

    /**
     * The delegate of the request loaded into [view], if any.
     */
    private var delegate: ViewTargetRequestDelegate? = null

    private var restartable = false

    /**
     * Drop the current request and clear the [delegate] on the main thread.
     */
    @MainThread
    @Synchronized
    fun dispose() {
        // Cancel the pending clear job.
        job?.cancel()

        // Main.immediate runs inline when already on the main thread and is posted otherwise;
        // clearing the delegate calls a() on it.
        job = GlobalScope.launch(Dispatchers.Main.immediate) {
            // We're now removing the delegate of the disposed request.
            setDelegate(null)
        }

        // Cleared at once, so isDisposed is true for the old request even before the job runs.
        request = null
    }

    @MainThread
    @Synchronized
    fun track(deferred: Deferred<ImageResult>): ViewTargetRequest {
        val currentRequest = request
        val isMainThread = isMainThread()

        // Return the old request and restart it if it exists, on the main thread, and the view was re-attached.
        if (currentRequest != null && isMainThread && restartable) {
            // Consumed here, so only the first track after a re-attach reuses the request.
            restartable = false
            currentRequest.restart(deferred)
            return currentRequest
        }

        // Cancel the old job.
        job?.cancel()
        // Cancelling the pending clear keeps it from removing the delegate of the new request.
        job = null

        // Create a new request.
        val newRequest = ViewTargetRequest(view, deferred)
        request = newRequest

        return newRequest
    }

    @MainThread
    @Synchronized
    fun isDisposed(request: ViewTargetRequest): Boolean {
        // Identity check, so a request counts as disposed once replaced or after dispose.
        return request !== this.request
    }

    @MainThread
    fun setDelegate(delegate: ViewTargetRequestDelegate?) {
        // The outgoing delegate gets a() before it is replaced.
        this.delegate?.a()

        this.delegate = delegate
    }

    override fun onViewAttachedToWindow(v: View) {
        // Without a delegate, restartable is left unchanged.
        val delegate = delegate ?: return
        restartable = true
        delegate.g()
    }

    override fun onViewDetachedFromWindow(v: View) {
        delegate?.a()
    }
}
