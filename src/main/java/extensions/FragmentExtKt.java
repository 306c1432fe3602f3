package extensions;

import androidx.fragment.app.Fragment;
import app.ui.extensions.FragmentKt;

/**
 * The name under which some Java callers reach helpers of app.ui.extensions.
 */
public final class FragmentExtKt {

    private FragmentExtKt() {
    }

    public static void showToastMessage(Fragment fragment, String message) {
        FragmentKt.showToastMessage(fragment, message);
    }
}
