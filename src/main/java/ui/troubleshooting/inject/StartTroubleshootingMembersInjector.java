/*
 * Assigns the given SetCurrentScreenUseCase directly to the fragment's screenTracker field, which
 * must be visible from this package.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.StartTroubleshootingDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class StartTroubleshootingMembersInjector {

    public static void inject(StartTroubleshootingDialogFragment fragment, SetCurrentScreenUseCase screenTracker) {
        fragment.screenTracker = screenTracker;
    }

}
