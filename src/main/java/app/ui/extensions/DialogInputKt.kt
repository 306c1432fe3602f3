@file:JvmName("DialogInputKt")

package app.ui.extensions

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.getSystemService
import androidx.core.view.doOnLayout
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Suspends until this view has been laid out (at once when it already is). */
suspend fun View.waitForLayout() = suspendCancellableCoroutine { continuation ->
    doOnLayout { if (continuation.isActive) continuation.resume(Unit) }
}

/** Once the dialog's window is up, gives this field the focus and opens the soft keyboard for it. */
suspend fun View.showKeyboardDelayed(delayMillis: Long = 200) {
    waitForLayout()
    delay(delayMillis)
    requestFocus()
    context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}
