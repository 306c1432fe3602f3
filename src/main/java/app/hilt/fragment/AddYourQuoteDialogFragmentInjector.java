package app.hilt.fragment;

import com.norsavan.affirmations.ui.reminders.reminder.dialog.addYourQuote.AddYourQuoteDialogFragment;

/**
 * TalroToFragment casts its component to this type, so any component that lacks it fails with
 * ClassCastException.
 */
public interface AddYourQuoteDialogFragmentInjector {
  void injectFragment(AddYourQuoteDialogFragment addYourQuoteDialogFragment);
}
