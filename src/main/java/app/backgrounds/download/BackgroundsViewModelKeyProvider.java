package app.backgrounds.download;

import dagger.internal.Preconditions;
import bg.a_2;

public final class BackgroundsViewModelKeyProvider implements a_2 {
    /**
     * The result is Preconditions.checkNotNullFromProvides applied to the literal class name from
     * BackgroundsViewModelKey.
     */
    public static String provideViewModelKey() {
        return Preconditions.checkNotNullFromProvides(BackgroundsViewModelKey.getViewModelClassName());
    }
}
