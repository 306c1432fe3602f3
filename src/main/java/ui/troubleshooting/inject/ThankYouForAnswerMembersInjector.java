/*
 * Writes the given SetCurrentScreenUseCase directly into the fragment's screenTracker field, which
 * must be visible from this package.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.ThankYouForAnswerDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class ThankYouForAnswerMembersInjector {

    public static void inject(ThankYouForAnswerDialogFragment fragment, SetCurrentScreenUseCase screenTracker) {
        fragment.screenTracker = screenTracker;
    }

}
