package app.ui.base

import android.view.View

abstract class DebouncedClickListener : View.OnClickListener {
    companion object {
        // Shared by all listeners, so only one click is handled per 500 ms app-wide.
        private var enabled = true

        private val resetEnabledRunnable = Runnable { enabled = true }
    }

    abstract fun onDebouncedClick(view: View)

    override fun onClick(v: View) {
        // Clicks inside the 500 ms window are dropped, not queued.
        if (enabled) {
            enabled = false
            // Re-enabling runs on the clicked view's message queue.
            v.postDelayed(resetEnabledRunnable, 500L)
            onDebouncedClick(v)
        }
    }
}
