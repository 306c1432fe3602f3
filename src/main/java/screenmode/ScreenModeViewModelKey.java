package screenmode;

import bg.a_2;

import nf.d_2;

public final class ScreenModeViewModelKey implements a_2 {
    /**
     * The key is recomputed from the name string on each call.
     */
    public static String viewModelKey() {
        return d_2.d(ScreenModeViewModelName.viewModelClassName());
    }
}
