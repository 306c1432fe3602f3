/*
 * Contract that the fragment's component is cast to so that it can inject one
 * StartTroubleshootingDialogFragment.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.StartTroubleshootingDialogFragment;

public interface StartTroubleshootingInjector {

    void inject(StartTroubleshootingDialogFragment fragment);

}
