/*
 * Contract that the fragment's component is cast to so that it can inject one
 * ThankYouForAnswerDialogFragment.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.ThankYouForAnswerDialogFragment;

public interface ThankYouForAnswerInjector {

    void inject(ThankYouForAnswerDialogFragment fragment);

}
