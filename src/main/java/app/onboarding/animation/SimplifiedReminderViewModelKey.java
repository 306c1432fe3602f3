/*
 * Supplies the simplified reminder view-model class name as a key, and fails if that name is null.
 */
package app.onboarding.animation;

import dagger.internal.Preconditions;
import bg.a_2;

public final class SimplifiedReminderViewModelKey implements a_2 {
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(SimplifiedReminderViewModelName.viewModelClassName());
    }
}
