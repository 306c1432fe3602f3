package app.onboarding.animation;

import bg.a_2;

import nf.d_2;

public final class OnboardingReminderViewModelKey implements a_2 {
    public static String viewModelKey() {
        return d_2.d(OnboardingReminderViewModelName.viewModelClassName());
    }
}
