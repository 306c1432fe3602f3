/*
 * Calls the wrapped producer and casts its result to ViewModelStoreOwner. In
 * EditBackgroundOptionsFragment the producer returns the fragment itself, and the lazy built
 * around this provider caches the result.
 */
package com.norsavan.affirmations.ui.editBackground.items;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class OwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;

    public OwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.$ownerProducer.invoke();
    }
}
