/*
 * Returns the onboarding areas view model class name, with a Dagger check that fails on null.
 */
package onboarding.areas;

import dagger.internal.Preconditions;

public final class OnboardingAreasViewModelKeyHolder implements bg.a_2 {
    public static String keyName() {
        return Preconditions.checkNotNullFromProvides(OnboardingAreasViewModelKey.className());
    }
}
