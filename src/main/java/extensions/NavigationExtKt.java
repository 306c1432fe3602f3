package extensions;

import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import app.ui.extensions.NavigationKt;

/**
 * The name under which some Java callers reach helpers of app.ui.extensions.
 */
public final class NavigationExtKt {

    private NavigationExtKt() {
    }

    public static void navigate(NavController navController, NavDirections directions) {
        NavigationKt.navigate(navController, directions);
    }
}
