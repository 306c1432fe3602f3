/*
 * Calls the wrapped function and casts its result to ViewModelStoreOwner. It throws
 * ClassCastException if the function returns something else.
 */
package com.norsavan.affirmations.ui.exit;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    @Override
    public final ViewModelStoreOwner invoke() {
        // The wrapped function runs again on every call; the Lazy in ExitFragment is what calls it
        // only once.
        return (ViewModelStoreOwner)this.supplier.invoke();
    }

    final Function0 supplier;

    public StoreOwnerSupplier(Function0 supplier) {
        super(0);
        this.supplier = supplier;
    }
}
