/*
 * Handles the result of saving a screen mode. It applies the chosen mode app-wide through
 * AppCompatDelegate, then publishes the result as an event on the view model's _event.
 */
package com.norsavan.affirmations.ui.settings.screen;

import androidx.appcompat.app.AppCompatDelegate;

import app.ui.extensions.ResourceMappersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.motivation.model.ThemeMode;

final class NightModeUpdater extends Lambda implements Function1 {
    final ThemeMode $screenMode;
    final ScreenModeViewModel this$0;

    NightModeUpdater(ThemeMode themeMode, ScreenModeViewModel screenModeViewModel) {
        super(1);
        this.$screenMode = themeMode;
        this.this$0 = screenModeViewModel;
    }

    public final void handleResult$0(Object setScreenModeResult) {
        AppCompatDelegate.setDefaultNightMode(this.$screenMode.getValue());
        // Uses setValue, which LiveData only allows on the main thread, so this callback must be
        // delivered there.
        ScreenModeViewModel.access$get_event$p(this.this$0).setValue(ResourceMappersKt.toEvent(setScreenModeResult));
    }

    @Override
    public Object invoke(Object object) {
        this.handleResult$0(((cg.n_2) object).i());
        return Unit.INSTANCE;
    }
}
