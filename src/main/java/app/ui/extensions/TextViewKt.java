/*
 * Underlines a TextView's text by adding the underline flag while keeping the existing flags.
 */
package app.ui.extensions;

import android.widget.TextView;

public final class TextViewKt {
    public static final void underline(final TextView textView) {
        // Paint.UNDERLINE_TEXT_FLAG
        textView.setPaintFlags(textView.getPaintFlags() | 8);
    }
}
