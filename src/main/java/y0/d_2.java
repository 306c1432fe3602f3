package y0;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

/**
 * The NavController of the navigation host a fragment sits in: androidx.navigation's
 * NavHostFragment.findNavController.
 */
public final class d_2 {
    private d_2() {
    }

    public static NavController a(Fragment fragment) {
        return NavHostFragment.findNavController(fragment);
    }
}
