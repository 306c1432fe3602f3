/*
 * Contract that the fragment's component is cast to so that it can inject one
 * EnjoyRemindersDialogFragment.
 */
package ui.troubleshooting.inject;

import com.norsavan.affirmations.ui.troubleshooting.dialog.EnjoyRemindersDialogFragment;

public interface EnjoyRemindersInjector {

    void inject(EnjoyRemindersDialogFragment fragment);

}
