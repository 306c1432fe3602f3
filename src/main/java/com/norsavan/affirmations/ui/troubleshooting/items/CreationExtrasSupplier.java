/*
 * Supplies the CreationExtras used when the fragment's view model is created, following the order
 * given in the class comment. ownerLazy is read only when there is no producer or the producer
 * yields null, so a present, non-null result never resolves the owner.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.lifecycle.viewmodel.CreationExtras;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import collections.n_2;

/**
 * Picks creation extras in order: the producer's result first, then the owner's default extras,
 * then CreationExtras.Empty.
 */
public final class CreationExtrasSupplier extends n_2<CreationExtras> implements Function0<CreationExtras> {

    /**
     * May be null; BatteryOptimizationFragment passes null, so there the owner's extras are always
     * used.
     */
    final Function0 extrasProducer;

    final Lazy ownerLazy;

    public CreationExtrasSupplier(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        if (producer != null) {
            CreationExtras producedExtras = (CreationExtras) producer.invoke();
            // A producer that returns null falls through to the owner's extras rather than being
            // returned.
            if (producedExtras != null) {
                extras = producedExtras;
                return extras;
            }
        }

        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        // An owner without HasDefaultViewModelProviderFactory, or one whose default extras are
        // null, gets CreationExtras.Empty.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        extras = defaultExtras == null ? CreationExtras.Empty.INSTANCE : defaultExtras;

        return extras;
    }
}
