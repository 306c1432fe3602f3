/*
 * Gives the lazily created view model its ViewModelStore, taken from the shared store owner. The
 * view model is therefore kept in that owner's store and lives as long as that owner.
 */
package com.norsavan.affirmations.ui.exit;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    @Override
    public final ViewModelStore invoke() {
        // Reading the Lazy resolves the owner on first use, the same owner the extras and factory
        // suppliers use.
        ViewModelStore store = ((ViewModelStoreOwner) this.storeOwner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
        return store;
    }

    final Lazy storeOwner;

    public ViewModelStoreSupplier(Lazy storeOwner) {
        super(0);
        this.storeOwner = storeOwner;
    }
}
