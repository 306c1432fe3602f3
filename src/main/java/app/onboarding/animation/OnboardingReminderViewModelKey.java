/*
 * Supplies the onboarding reminder view-model class name as a key, and fails if that name is null.
 */
package app.onboarding.animation;

import dagger.internal.Preconditions;
import bg.a_2;

public final class OnboardingReminderViewModelKey implements a_2 {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(OnboardingReminderViewModelName.viewModelClassName());
    }
}
