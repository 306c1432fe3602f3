package extensions;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;

/**
 * The name under which some Java callers reach helpers of app.ui.extensions.
 */
public final class NavigationKt {

    private NavigationKt() {
    }

    public static void navigateSafely(NavController navController, NavDirections directions) {
        app.ui.extensions.NavigationKt.navigateSafely(navController, directions);
    }
}
