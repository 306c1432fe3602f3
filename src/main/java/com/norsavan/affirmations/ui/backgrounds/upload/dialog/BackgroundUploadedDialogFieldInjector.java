/*
 * Stores a given SetCurrentScreenUseCase in the fragment's public currentScreen field, which
 * getCurrentScreen later reads before reporting the screen.
 */
package com.norsavan.affirmations.ui.backgrounds.upload.dialog;

import app.analytics.SetCurrentScreenUseCase;

public final class BackgroundUploadedDialogFieldInjector {

    public static void injectCurrentScreen(
            BackgroundUploadedDialogFragment instance,
            SetCurrentScreenUseCase currentScreen
    ) {
        instance.currentScreen = currentScreen;
    }
}
