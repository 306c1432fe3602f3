/*
 * Supplies the CreationExtras used when a view model is created lazily. It first asks the optional
 * producer. If that is absent or returns null, it uses the default extras of the lazily resolved
 * store owner, but only when that owner provides a default factory. Otherwise it returns the empty
 * extras, so the result is never null.
 */
package com.norsavan.affirmations.ui.exit;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.supplier;
        CreationExtras defaultCreationExtras;
        // ExitFragment passes null as the producer, so there it always goes on to the owner's
        // defaults.
        if (extrasProducer != null && (defaultCreationExtras = (CreationExtras)extrasProducer.invoke()) != null) {
            return defaultCreationExtras;
        }
        // Reading the Lazy resolves the store owner on first use; later calls reuse the same
        // owner.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.storeOwner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = (owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null);
        defaultCreationExtras = (factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null);
        CreationExtras extras = defaultCreationExtras != null ? defaultCreationExtras : CreationExtras.Empty.INSTANCE;
        return extras;
    }

    final Function0 supplier;
    final Lazy storeOwner;

    public CreationExtrasSupplier(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.supplier = extrasProducer;
        this.storeOwner = owner;
    }
}
