package app.hilt.editbackground;

import bg.a_2;

public final class EditBackgroundTextSizeViewModelKeyProvider implements a_2 {
    /**
     * Returns nf.d_2.d applied to the literal class name from EditBackgroundTextSizeViewModelKey.
     */
    public static String provideViewModelKey() {
        return nf.d_2.d(EditBackgroundTextSizeViewModelKey.getViewModelClassName());
    }
}
