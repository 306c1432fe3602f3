/*
 * Contract that the fragment's component is cast to so that it can inject one
 * CheckNotificationsDialogFragment.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.CheckNotificationsDialogFragment;

public interface CheckNotificationsInjector {

    void inject(CheckNotificationsDialogFragment fragment);

}
