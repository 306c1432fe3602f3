/*
 * Returns the ViewModelStore of the lazily resolved owner. Reading the lazy resolves the owner it
 * shares with the extras and factory providers, so the view model is stored in that same owner.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import collections.n_2;

public final class ViewModelStoreProvider extends n_2<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy owner;

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        return store;
    }
}
