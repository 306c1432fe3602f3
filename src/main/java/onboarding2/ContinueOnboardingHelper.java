/*
 * Assigns a SetCurrentScreenUseCase to the dialog fragment's setCurrentScreen field, replacing any
 * earlier value.
 */
package onboarding2;

import com.norsavan.affirmations.ui.onboarding.dialog.ContinueOnboardingDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class ContinueOnboardingHelper {
    public static void setFragmentListener(ContinueOnboardingDialogFragment fragment, SetCurrentScreenUseCase listener) {
        fragment.setCurrentScreen = listener;
    }
}
