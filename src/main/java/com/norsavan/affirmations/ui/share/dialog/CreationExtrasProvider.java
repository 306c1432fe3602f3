/*
 * Supplies CreationExtras for a lazily created ViewModel. Extras from the optional function are
 * used first. If there are none, it uses the default extras of the lazily resolved store owner. If
 * that also yields nothing, it returns CreationExtras.Empty.
 */
package com.norsavan.affirmations.ui.share.dialog;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 function;
    final Lazy lazy;

    public CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.function = function0;
        this.lazy = lazyValue;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        HasDefaultViewModelProviderFactory owner;
        // SetWallpaperDialogFragment passes null for the function, so that caller always reads the
        // owner here. Reading lazy on this path resolves the shared owner the first time it is
        // used.
        if (function == null || (extras = (CreationExtras) function.invoke()) == null) {
            ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) lazy.getValue());
            if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
                owner = (HasDefaultViewModelProviderFactory) storeOwner;
            } else {
                owner = null;
            }
            extras = owner != null ? owner.getDefaultViewModelCreationExtras() : null;
            if (extras == null) {
                extras = CreationExtras.Empty.INSTANCE;
            }
        }
        return extras;
    }
}
