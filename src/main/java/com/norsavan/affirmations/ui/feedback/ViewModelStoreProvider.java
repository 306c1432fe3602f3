/*
 * Returns the ViewModelStore of the lazily resolved owner. Reading it resolves the owner if
 * neither the extras nor the factory provider has done so yet. With FeedbackFragment, this scopes
 * the view model to that fragment's own store.
 */
package com.norsavan.affirmations.ui.feedback;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.internal.obf.LazyValue;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final LazyValue ownerLazy;

    public ViewModelStoreProvider(LazyValue lazy) {
        super(0);
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelStore invoke() {
        ViewModelStore viewModelStore = ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
        return viewModelStore;
    }
}
