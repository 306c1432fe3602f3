/*
 * Casts the wrapped provider's result to a ViewModelStoreOwner. In SelectTheIssueFragment it wraps
 * FragmentProvider, so the lazy owner becomes the fragment itself.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import collections.n_2;

public final class StoreOwnerProvider extends n_2<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 provider;

    public StoreOwnerProvider(Function0 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.provider.invoke();
    }
}
