package app.onboarding.animation;

import bg.a_2;

import nf.d_2;

public final class SimplifiedReminderViewModelKey implements a_2 {
    /**
     * Recomputes the key from the class-name string on every call.
     */
    public static String viewModelKey() {
        return d_2.d(SimplifiedReminderViewModelName.viewModelClassName());
    }
}
