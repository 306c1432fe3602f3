/*
 * Writes the given SetCurrentScreenUseCase straight into the fragment's screenTracker field, which
 * must be visible from this package.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.SetupReminderDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class SetupReminderMembersInjector {

    public static void inject(SetupReminderDialogFragment fragment, SetCurrentScreenUseCase screenTracker) {
        fragment.screenTracker = screenTracker;
    }

}
