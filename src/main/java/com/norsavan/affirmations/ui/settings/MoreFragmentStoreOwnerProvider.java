/*
 * Wraps another zero-argument function and casts its result to ViewModelStoreOwner; any other type
 * throws ClassCastException on the first owner read.
 */
package com.norsavan.affirmations.ui.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreFragmentStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 function;

    public MoreFragmentStoreOwnerProvider(Function0 function) {
        super(0);
        this.function = function;
    }

    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.function.invoke();
    }
}
