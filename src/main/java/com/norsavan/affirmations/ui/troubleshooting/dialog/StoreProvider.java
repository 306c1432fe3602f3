/*
 * Supplies the ViewModelStore in which the dialog's view-model lazy keeps its instance: the store
 * of the owner read from the shared owner lazy. The null check throws a NullPointerException
 * instead of passing a null store on.
 */
package com.norsavan.affirmations.ui.troubleshooting.dialog;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import collections.Lambda;

import kotlin.internal.obf.LazyValue;
import kotlin.jvm.functions.Function0;

public final class StoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final LazyValue $owner$delegate;

    public StoreProvider(LazyValue lazy) {
        super(0);
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.$owner$delegate.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
