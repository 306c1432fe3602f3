/*
 * Maps the toggle-store interface onto OnboardingPrefs: getValue and setValue use the onboarding
 * position, while isActive and setActive use the onboarding-done flag, with no logic of their own.
 * Values and defaults come from OnboardingPrefs.
 */
package app.data.local;

import kotlin.jvm.internal.Intrinsics;
import app.data.api.ToggleStore;
import app.prefs.OnboardingPrefs;

public final class OnboardingSettings implements ToggleStore {

    public OnboardingSettings(OnboardingPrefs onboardingSharedPref) {
        Intrinsics.checkNotNullParameter(onboardingSharedPref, "onboardingSharedPref");
        this.prefs = onboardingSharedPref;
    }

    private final OnboardingPrefs prefs;

    @Override
    public int getValue() {
        return this.prefs.getOnboardingPosition();
    }

    @Override
    public boolean isActive() {
        return this.prefs.getOnbDone();
    }

    @Override
    public void setValue(int value) {
        this.prefs.setOnboardingPosition(value);
    }

    @Override
    public void setActive(boolean value) {
        this.prefs.setOnbDone(value);
    }
}
