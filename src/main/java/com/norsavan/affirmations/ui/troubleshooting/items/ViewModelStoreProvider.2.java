package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0<ViewModelStore> {
    final Lazy $owner;

    @Override
    public final ViewModelStore invoke() {
        // The owner comes through the lazy shared with the extras and factory providers, so all
        // three refer to one owner.
        ViewModelStore store = ((ViewModelStoreOwner) this.$owner.getValue()).getViewModelStore();
        return store;
    }

    public ViewModelStoreProvider(Lazy owner) {
        super(0);
        this.$owner = owner;
    }
}
