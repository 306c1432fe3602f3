/*
 * Casts whatever its producer returns to ViewModelStoreOwner; FeedbackFragment wraps it in a lazy
 * so the producer runs once, on first read.
 */
package com.norsavan.affirmations.ui.feedback;

import androidx.lifecycle.ViewModelStoreOwner;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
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
