@file:JvmName("ViewKt")

package app.ui.extensions

import android.animation.Animator
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.inputmethod.InputMethodManager
import dev.chrisbanes.insetter.applyInsetter
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

fun View.fadeIn(duration: Long = 800): ViewPropertyAnimator {
    // A fully opaque view restarts from 0 so the fade is visible. A partly faded view continues
    // from its current alpha.
    alpha = if (alpha == 1f) 0f else alpha
    visibility = View.VISIBLE
    return animate().alpha(1f).setDuration(duration)
}

/**
 * Apply insets of the keyboard and the navigation bars to this [View] as padding
 */
fun View.applyImeInsets() = applyInsetter { type(ime = true, navigationBars = true) { padding() } }

/**
 * Apply status bar insets to this [View] as padding
 */
fun View.applySystemBarInsets() = applyInsetter { type(statusBars = true) { padding() } }

/**
 * Await a [ViewPropertyAnimator] to finish its animation
 *
 * @return the [ViewPropertyAnimator] for chaining
 */
suspend fun ViewPropertyAnimator.awaitAnimation() = suspendCancellableCoroutine<ViewPropertyAnimator> { continuation ->
  setListener(
    object : Animator.AnimatorListener {
      override fun onAnimationStart(animation: Animator) = Unit

      override fun onAnimationRepeat(animation: Animator) = Unit

      override fun onAnimationEnd(animation: Animator) {
        // A cancelled ViewPropertyAnimator also reports onAnimationEnd after onAnimationCancel.
        // The isActive check keeps the continuation from being resumed after it was cancelled.
        if (continuation.isActive) {
          continuation.resume(this@awaitAnimation)
        }
      }

      override fun onAnimationCancel(animation: Animator) {
        // Cancelling the animation cancels the awaiting coroutine, so the caller gets a
        // CancellationException.
        if (continuation.isActive) continuation.cancel()
      }
    }
  ).start()
}

fun View.fadeOut(duration: Long = 800): ViewPropertyAnimator {
    // A fully transparent view restarts from 1 so the fade is visible.
    alpha = if (alpha == 0f) 1f else alpha
    return animate().alpha(0f).setDuration(duration)
}

fun View.rotate(rotation: Float, duration: Long = 300): ViewPropertyAnimator =
    animate().rotation(rotation).setDuration(duration)

fun View.animateY(duration: Long, endPos: Float) = animate().y(endPos).setDuration(duration)

/**
 * Requests focus on [this] [View] and then attempts to display the software keyboard.
 *
 * @param delay An optional delay in milliseconds to wait between requesting focus and attempting to display the soft
 * keyboard.
 */
suspend fun View.showKeyboard(delay: Long = 300L) {
    requestFocus()

    // With a delay of 0, the focus request and the keyboard request happen back to back.
    delay(delay)

    // If the service is not an InputMethodManager, imm is null and no keyboard is shown.
    val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

    // From API 31, showSoftInput targets this view. Older levels toggle the keyboard, which hides
    // it if it is already showing.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    } else {
        @Suppress("DEPRECATION")
        imm?.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0)
    }
}

/** Awaits the end of this animation, as [awaitAnimation] does. */
suspend fun ViewPropertyAnimator.awaitEnd() = awaitAnimation()
