package com.norsavan.affirmations.ui.favorites;

import androidx.lifecycle.ViewModelStoreOwner;

import collections.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Wraps another function and casts its result to ViewModelStoreOwner. FavoritesFragment wraps
 * FragmentProvider with it, so the lazy owner is the fragment.
 */
public final class ViewModelStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 provider;

    public ViewModelStoreOwnerProvider(Function0 function) {
        super(0);
        this.provider = function;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        // A result that is not a ViewModelStoreOwner fails here with ClassCastException.
        return (ViewModelStoreOwner)this.provider.invoke();
    }
}
