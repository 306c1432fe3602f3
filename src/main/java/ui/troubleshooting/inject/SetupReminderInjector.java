/*
 * Contract that the fragment's component is cast to so that it can inject one
 * SetupReminderDialogFragment.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.SetupReminderDialogFragment;

public interface SetupReminderInjector {

    void inject(SetupReminderDialogFragment fragment);

}
