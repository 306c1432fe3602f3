package app.hilt.editbackground;

import dagger.internal.Preconditions;
import bg.a_2;

public final class EditBackgroundTextSizeViewModelKeyProvider implements a_2 {
    /**
     * Returns Preconditions.checkNotNullFromProvides applied to the literal class name from
     * EditBackgroundTextSizeViewModelKey.
     */
    public static String provideViewModelKey() {
        return Preconditions.checkNotNullFromProvides(EditBackgroundTextSizeViewModelKey.getViewModelClassName());
    }
}
