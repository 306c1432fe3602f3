package pelraria;

import bg.a_2;

import nf.d_2;

public final class EditBackgroundAlignmentViewModelKey implements a_2 {
    /**
     * Derives the key from the name string on every call.
     */
    public static String viewModelKey() {
        return d_2.d(EditBackgroundAlignmentViewModelName.viewModelClassName());
    }
}
