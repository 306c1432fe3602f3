package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import collections.n_2;

/**
 * Picks creation extras in order: the producer's result first, then the owner's default extras,
 * then t0.a_2.a_3.b.
 */
public final class CreationExtrasSupplier extends n_2<t0.a_2> implements Function0<t0.a_2> {

    final Function0 extrasProducer;

    final Lazy ownerLazy;

    public CreationExtrasSupplier(Function0 extrasProducer, Lazy ownerLazy) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.ownerLazy = ownerLazy;
    }

    @Override
    public final t0.a_2 invoke() {
        Function0 producer = this.extrasProducer;
        t0.a_2 extras;
        // A non-null producer that returns null still falls through to the owner's defaults.
        if (producer != null) {
            t0.a_2 producedExtras = (t0.a_2) producer.invoke();
            if (producedExtras != null) {
                extras = producedExtras;
                return extras;
            }
        }

        ViewModelStoreOwner owner = FragmentViewModelLazyKt.a(this.ownerLazy);
        // An owner without HasDefaultViewModelProviderFactory, or one whose default extras are
        // null, gets t0.a_2.a_3.b.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        t0.a_2 defaultExtras = factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : null;
        extras = defaultExtras == null ? t0.a_2.a_3.b : defaultExtras;

        return extras;
    }
}
