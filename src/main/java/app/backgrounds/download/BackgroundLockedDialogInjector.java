/*
 * Writes a SetCurrentScreenUseCase straight into a BackgroundLockedDialog's field and replaces any
 * value it held, null included.
 */
package app.backgrounds.download;

import com.norsavan.affirmations.ui.backgrounds.select.BackgroundLockedDialog;

import app.analytics.SetCurrentScreenUseCase;

public final class BackgroundLockedDialogInjector {
    public static void injectListener(BackgroundLockedDialog dialog, SetCurrentScreenUseCase listener) {
        dialog.setCurrentScreenUseCase = listener;
    }
}
