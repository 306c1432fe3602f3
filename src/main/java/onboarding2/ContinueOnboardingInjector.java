/*
 * ContinueOnboardingFragmentBase casts its component to this to inject the dialog fragment.
 */
package onboarding2;

import com.norsavan.affirmations.ui.onboarding.dialog.ContinueOnboardingDialogFragment;

public interface ContinueOnboardingInjector {
    void injectFragment(ContinueOnboardingDialogFragment fragment);
}
