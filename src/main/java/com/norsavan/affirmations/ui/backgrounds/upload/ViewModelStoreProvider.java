/*
 * Supplies the ViewModelStore of the lazily resolved owner to createViewModelLazy. The fragment's
 * owner is the fragment itself, so the upload view model lives in the fragment's own store and is
 * cleared with it rather than with the activity.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    final Lazy storeOwner;

    public ViewModelStoreProvider(Lazy lazy) {
        super(0);
        this.storeOwner = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.storeOwner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore, "owner.viewModelStore");
        return viewModelStore;
    }
}
