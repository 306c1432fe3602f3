/*
 * Assigns the given SetCurrentScreenUseCase to the fragment's currentScreen field, replacing
 * whatever it held.
 */
package app.hilt.fragment;

import com.norsavan.affirmations.ui.reminders.reminder.dialog.addYourQuote.AddYourQuoteDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class ListenerSetter {
  public static void setListener(AddYourQuoteDialogFragment instance,
      SetCurrentScreenUseCase currentScreen) {
    instance.currentScreen = currentScreen;
  }
}
