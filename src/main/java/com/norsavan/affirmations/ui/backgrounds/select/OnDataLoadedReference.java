/*
 * A Function1 bound to a BackgroundsViewModel that passes the i() value of each result it receives
 * to that view model's private onDataLoaded, through the static passDataLoaded.
 */
package com.norsavan.affirmations.ui.backgrounds.select;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import collections.k_2;

final class OnDataLoadedReference extends k_2 implements Function1 {
    OnDataLoadedReference(Object obj) {
        super(1, obj, BackgroundsViewModel.class, "onDataLoaded", "onDataLoaded(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p0) {
        handleDataLoaded(((cg.n_2) p0).i());
        return Unit.INSTANCE;
    }

    public final void handleDataLoaded(Object result) {
        BackgroundsViewModel.passDataLoaded((BackgroundsViewModel) this.o, result);
    }
}
