/*
 * Static helper that gives a confirmation dialog fragment its screen-tracking use case by writing
 * straight to its setCurrentScreen field, and does nothing else.
 */
package app.injection;

import com.norsavan.affirmations.ui.confirmationDialogs.ConfirmationDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class ConfirmationDialogInjection {
   public static void inject(ConfirmationDialogFragment fragment, SetCurrentScreenUseCase setCurrentScreenUseCase) {
      fragment.setCurrentScreen = setCurrentScreenUseCase;
   }
}
