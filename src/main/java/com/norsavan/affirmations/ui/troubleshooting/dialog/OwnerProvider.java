/*
 * Turns a producer of any object into a ViewModelStoreOwner producer by invoking it and casting
 * the result. A producer returning a non-owner fails with ClassCastException when invoke runs.
 */
package com.norsavan.affirmations.ui.troubleshooting.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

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
