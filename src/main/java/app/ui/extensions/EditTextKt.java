package app.ui.extensions;

import android.widget.EditText;

public final class EditTextKt {
    /**
     * Only the keyboard is reconfigured; the view's text transformation is left unchanged.
     */
    public static final void setNextImeAction(EditText editText) {
        // IME_ACTION_NEXT with a plain text input type
        editText.setImeOptions(5);
        editText.setRawInputType(1);
    }
}
