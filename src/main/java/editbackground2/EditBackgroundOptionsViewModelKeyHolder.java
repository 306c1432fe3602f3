/*
 * Returns the background-options view model class name, with a Dagger check that fails on null.
 */
package editbackground2;

import dagger.internal.Preconditions;

public final class EditBackgroundOptionsViewModelKeyHolder implements bg.a_2 {
    public static String keyName() {
        return Preconditions.checkNotNullFromProvides(EditBackgroundOptionsViewModelKey.className());
    }
}
