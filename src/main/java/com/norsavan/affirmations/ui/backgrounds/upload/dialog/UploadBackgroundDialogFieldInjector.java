/*
 * Writes a SetCurrentScreenUseCase into the dialog's public currentScreen field, which
 * getCurrentScreen returns and onResume uses for reporting.
 */
package com.norsavan.affirmations.ui.backgrounds.upload.dialog;

import app.analytics.SetCurrentScreenUseCase;

public final class UploadBackgroundDialogFieldInjector {

    public static void injectCurrentScreen(
            UploadBackgroundDialog instance,
            SetCurrentScreenUseCase currentScreen
    ) {
        instance.currentScreen = currentScreen;
    }
}
