/*
 * Supplies the ViewModelStore that holds the history view model, taken from the owner in the
 * shared lazy. The view model therefore lives as long as that owner's store.
 */
package com.norsavan.affirmations.ui.history;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.internal.obf.LazyValue;
import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final LazyValue owner;

    public ViewModelStoreProvider(LazyValue ownerLazy) {
        super(0);
        this.owner = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
        // Fails at once with an exception if the owner returns a null store.
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }
}
