package troubleshooting;

import dagger.internal.Preconditions;

public final class ReminderTroubleshootingViewModelKey implements bg.a_2 {
    /**
     * Key built from the class name string; renaming the view model changes it.
     */
    public static String viewModelKey() {
        return Preconditions.checkNotNullFromProvides(ReminderTroubleshootingViewModelNames.viewModelClassName());
    }
}
