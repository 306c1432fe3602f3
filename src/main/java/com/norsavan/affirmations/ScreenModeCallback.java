/*
 * Bound function reference that keeps the MainApp instance as its receiver and hands each
 * screen-mode result to MainApp.handleScreenModeResult.
 */
package com.norsavan.affirmations;

import collections.FunctionReference;

import kotlin.internal.obf.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ScreenModeCallback extends FunctionReference implements Function1 {
    ScreenModeCallback(Object obj) {
        super(1, obj, MainApp.class, "handleScreenModeResult", "handleScreenModeResult(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // getValue yields the ThemeMode on success or the wrapped failure, which applyScreenMode
        // tells apart.
        handleScreenMode(((Result) obj).getValue());
        return Unit.INSTANCE;
    }

    public final void handleScreenMode(Object obj) {
        MainApp.handleScreenModeResult((MainApp) this.receiver, obj);
    }
}
