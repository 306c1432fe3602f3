/*
 * Supplies the ViewModelStore that keeps the fragment's view model, read from the shared, lazily
 * resolved owner.
 */
package com.norsavan.affirmations.ui.settings.screen;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
    final Lazy $owner;

    public ViewModelStoreProvider(Lazy owner$delegate) {
        super(0);
        this.$owner = owner$delegate;
    }

    @Override
    public final ViewModelStore invoke() {
        // Reading the Lazy resolves the owner on first use; a null store fails the check, so
        // callers never receive null.
        ViewModelStore viewModelStore2 = ((ViewModelStoreOwner) this.$owner.getValue()).getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(viewModelStore2, "owner.viewModelStore");
        return viewModelStore2;
    }
}
