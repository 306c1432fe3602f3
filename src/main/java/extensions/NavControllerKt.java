package extensions;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import app.ui.extensions.NavigationKt;

/**
 * The name under which some Java callers reach helpers of app.ui.extensions.
 */
public final class NavControllerKt {

    private NavControllerKt() {
    }

    public static void navigateSafe(NavController navController, NavDirections directions) {
        NavigationKt.navigateSafe(navController, directions);
    }
}
