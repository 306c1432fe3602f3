/*
 * Returns the ViewModelStore of the owner held in ownerLazy. The owner is resolved on the first
 * call and reused afterwards, and a null store fails the check below with a NullPointerException.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import collections.n_2;

public final class ViewModelStoreSupplier extends n_2<ViewModelStore> implements Function0<ViewModelStore> {

    final Lazy ownerLazy;

    public ViewModelStoreSupplier(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
