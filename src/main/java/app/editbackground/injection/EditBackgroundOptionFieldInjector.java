/*
 * Static member-injection helper that copies a SetCurrentScreenUseCase into the dialog fragment's
 * currentScreen field, with no checks on either argument.
 */
package app.editbackground.injection;

import com.norsavan.affirmations.ui.editBackground.items.dialog.EditBackgroundOptionSavedDialogFragment;

import app.analytics.SetCurrentScreenUseCase;

public final class EditBackgroundOptionFieldInjector {

    public static void injectOptions(EditBackgroundOptionSavedDialogFragment fragment, SetCurrentScreenUseCase setCurrentScreenUseCase) {
        fragment.currentScreen = setCurrentScreenUseCase;
    }
}
