/*
 * Turns any no-argument function into a ViewModelStoreOwner supplier by calling it and casting the
 * result. In HistoryFragment it wraps FragmentProvider, so the owner is the fragment.
 */
package com.norsavan.affirmations.ui.history;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 ownerProvider;

    public StoreOwnerProvider(Function0 ownerProvider) {
        super(0);
        this.ownerProvider = ownerProvider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A result that is not a ViewModelStoreOwner fails with a ClassCastException.
        return (ViewModelStoreOwner) this.ownerProvider.invoke();
    }
}
