/*
 * Supplies the screen-mode view-model class name as a key, and fails if that name is null.
 */
package screenmode;

import dagger.internal.Preconditions;
import bg.a_2;

public final class ScreenModeViewModelKey implements a_2 {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(ScreenModeViewModelName.viewModelClassName());
    }
}
