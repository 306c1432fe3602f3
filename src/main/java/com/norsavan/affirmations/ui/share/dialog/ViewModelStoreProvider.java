/*
 * Supplies the ViewModelStore of the lazily resolved owner. The dialog's ViewModel is therefore
 * kept in that owner's store and lasts as long as that store is not cleared.
 */
package com.norsavan.affirmations.ui.share.dialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy lazy;

    public ViewModelStoreProvider(Lazy lazyValue) {
        super(0);
        this.lazy = lazyValue;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.lazy.getValue());
        // For a Fragment owner, getViewModelStore throws IllegalStateException while the fragment
        // is detached, so this provider must not run before attachment.
        ViewModelStore viewModelStore = owner.getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
