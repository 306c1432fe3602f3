/*
 * Supplies the ViewModelStore for the settings ViewModel lazy by reading the shared owner lazy and
 * returning that owner's store. With the fragment as owner, the ViewModel lives in the fragment's
 * own store.
 */
package com.norsavan.affirmations.ui.settings;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreFragmentViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public MoreFragmentViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
