package extensions;

import androidx.fragment.app.Fragment;
import app.ui.extensions.FragmentKt;

/**
 * The name under which some Java callers reach helpers of app.ui.extensions.
 */
public final class FragmentExtensionsKt {

    private FragmentExtensionsKt() {
    }

    public static void showMessage(Fragment fragment, int message) {
        FragmentKt.showMessage(fragment, message);
    }

    public static void showErrorMessage(Fragment fragment, String message) {
        FragmentKt.showError(fragment, message);
    }
}
