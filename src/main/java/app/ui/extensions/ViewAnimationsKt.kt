package app.ui.extensions

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.core.view.isVisible
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Shows the view at once, fully opaque, ending a fade that is still running. */
fun View.showView() {
    animate().cancel()
    alpha = 1f
    isVisible = true
}

/** Fades the view out; the returned animator is the running fade. */
fun View.hideViewAnimated(): ViewPropertyAnimator =
    animate().alpha(0f).setDuration(HIDE_DURATION_MS).also { it.start() }

/** Suspends until this animation has ended or was cancelled; cancelling the caller cancels it. */
suspend fun ViewPropertyAnimator.awaitAnimationEnd() = suspendCancellableCoroutine { continuation ->
    setListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            setListener(null)
            if (continuation.isActive) continuation.resume(Unit)
        }

        override fun onAnimationCancel(animation: Animator) = onAnimationEnd(animation)
    })
    continuation.invokeOnCancellation { cancel() }
}

private const val HIDE_DURATION_MS = 300L
