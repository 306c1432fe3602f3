/*
 * Contract that the fragment's component is cast to so that it can inject one
 * AreYouReceivingNotificationsDialogFragment.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.AreYouReceivingNotificationsDialogFragment;

public interface AreYouReceivingNotificationsInjector {

    void inject(AreYouReceivingNotificationsDialogFragment fragment);

}
