/*
 * Adapts a Function0 into a ViewModelStoreOwner by invoking it and casting the result. In
 * WidgetSettingsFragment, it wraps FragmentProvider as the source of the shared owner lazy, which
 * caches the first result. A result that is not a ViewModelStoreOwner fails the cast.
 */
package com.norsavan.affirmations.ui.settings.widget.settings;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
    final Function0 function;

    public StoreOwnerProvider(Function0 function) {
        super(0);
        this.function = function;
    }

    @Override
    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.function.invoke();
    }
}
