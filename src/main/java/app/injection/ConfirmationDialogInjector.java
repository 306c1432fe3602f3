package app.injection;

import com.norsavan.affirmations.ui.confirmationDialogs.ConfirmationDialogFragment;

/**
 * The object returned by e() in TalroToDialogFragment is cast to this type.
 */
public interface ConfirmationDialogInjector {
   void injectFragment(ConfirmationDialogFragment fragment);
}
