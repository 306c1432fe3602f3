/*
 * Adapts a Function0 into one that returns a ViewModelStoreOwner by casting its result; a value
 * that is not an owner throws ClassCastException.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import collections.n_2;

public final class ViewModelStoreOwnerSupplier extends n_2<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {

    final Function0 supplier;

    public ViewModelStoreOwnerSupplier(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.supplier.invoke();
    }
}
