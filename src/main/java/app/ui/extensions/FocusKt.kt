package app.ui.extensions

import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.getSystemService
import kotlinx.coroutines.delay

/** After [delayMillis] (the screen's enter transition), focuses this field and shows the keyboard for it. */
suspend fun EditText.requestFocusAfterDelay(delayMillis: Long = 300) {
    delay(delayMillis)
    if (requestFocus()) {
        context.getSystemService<InputMethodManager>()?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
    }
}
