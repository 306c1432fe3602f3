package app.backgrounds.download;

import bg.a_2;

public final class BackgroundsViewModelKeyProvider implements a_2 {
    /**
     * The result is nf.d_2.d applied to the literal class name from BackgroundsViewModelKey.
     */
    public static String provideViewModelKey() {
        return nf.d_2.d(BackgroundsViewModelKey.getViewModelClassName());
    }
}
