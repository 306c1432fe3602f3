/*
 * Turns a producer into a ViewModelStoreOwner supplier by invoking it and casting the result; the
 * producer must return a ViewModelStoreOwner, or the cast throws.
 */
package com.norsavan.affirmations.ui.settings.screen;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 $ownerProducer;

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.$ownerProducer = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner)this.$ownerProducer.invoke();
    }
}
