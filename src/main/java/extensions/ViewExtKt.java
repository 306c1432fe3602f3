package extensions;

import android.view.View;
import app.ui.extensions.ViewKt;

/**
 * The name under which some Java callers reach helpers of app.ui.extensions.
 */
public final class ViewExtKt {

    private ViewExtKt() {
    }

    public static void applySystemBarInsets(View view) {
        ViewKt.applySystemBarInsets(view);
    }
}
