/*
 * Supplies the CreationExtras used when the history view model is created. It tries an explicit
 * extras function first, then the defaults of the lazily resolved store owner.
 */
package com.norsavan.affirmations.ui.history;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.internal.obf.LazyValue;
import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProvider;
    final LazyValue owner;

    public CreationExtrasProvider(Function0 extrasProvider,
                                  LazyValue ownerLazy) {
        super(0);
        this.extrasProvider = extrasProvider;
        this.owner = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        // A caller-supplied function is used only if it is set and returns non-null.
        // HistoryFragment passes null here, so this path is skipped.
        if (this.extrasProvider != null && (extras = (CreationExtras) this.extrasProvider.invoke()) != null) {
            return extras;
        }

        // This may be the first read of the shared owner lazy, which computes the owner. An owner
        // without default-factory support yields null extras.
        ViewModelStoreOwner localOwner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = localOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) localOwner : null;
        extras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        // Falls back to the empty extras, so the result is never null.
        if (extras == null) {
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
