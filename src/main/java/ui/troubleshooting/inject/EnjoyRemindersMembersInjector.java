/*
 * Stores the given SetCurrentScreenUseCase directly in the fragment's screenTracker field, which
 * must be visible from this package.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.EnjoyRemindersDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class EnjoyRemindersMembersInjector {

    public static void inject(EnjoyRemindersDialogFragment fragment, SetCurrentScreenUseCase screenTracker) {
        fragment.screenTracker = screenTracker;
    }

}
