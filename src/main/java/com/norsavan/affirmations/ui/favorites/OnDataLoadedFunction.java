/*
 * Adapts the private FavoritesViewModel.onDataLoaded to a one-argument Kotlin function: invoke
 * unboxes the Result it receives and forwards the value through the static handleDataLoaded, using
 * the view model stored as the receiver.
 */
package com.norsavan.affirmations.ui.favorites;

import collections.FunctionReference;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.internal.obf.Result;

final class OnDataLoadedFunction extends FunctionReference implements Function1 {
    OnDataLoadedFunction(Object favoritesViewModel) {
        super(1, favoritesViewModel, FavoritesViewModel.class, "onDataLoaded", "onDataLoaded(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        onDataLoaded(((Result) obj).unbox());
        return Unit.INSTANCE;
    }

    public final void onDataLoaded(Object obj) {
        FavoritesViewModel.handleDataLoaded((FavoritesViewModel) this.receiver, obj);
    }
}
