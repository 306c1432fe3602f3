/*
 * Turns the producer's result into a ViewModelStoreOwner, and the cast throws ClassCastException
 * for anything else. The fragment wraps this in one lazy that the three providers share.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import androidx.lifecycle.ViewModelStoreOwner;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerProvider extends Lambda implements Function0<ViewModelStoreOwner> {
    final Function0 ownerProducer;

    public StoreOwnerProvider(Function0 function0) {
        super(0);
        this.ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.ownerProducer.invoke();
    }
}
