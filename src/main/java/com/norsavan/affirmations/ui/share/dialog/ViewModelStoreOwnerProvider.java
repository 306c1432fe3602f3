/*
 * Adapts a no-argument function into one returning a ViewModelStoreOwner. The result is cast on
 * every call, so a function returning a non-owner fails with ClassCastException.
 */
package com.norsavan.affirmations.ui.share.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelStoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 function;

    public ViewModelStoreOwnerProvider(Function0 function0) {
        super(0);
        this.function = function0;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.function.invoke();
    }
}
