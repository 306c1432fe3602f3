package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import collections.n_2;

import app.extras.a_2;

/**
 * Extras are taken in a fixed order: the explicit producer's result, then the owner's default
 * extras, then the a_2.a_3.b fallback.
 */
public final class CreationExtrasProvider extends n_2<a_2> implements Function0<a_2> {
    final Function0 extrasProducer;
    final Lazy owner;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    @Override
    public final a_2 invoke() {
        Function0 producer = this.extrasProducer;
        a_2 extras;
        // SelectTheIssueFragment passes a null producer, so this branch is skipped there.
        if (producer != null) {
            extras = (a_2) producer.invoke();
            // If the producer returns null, the owner's extras are used instead of returning null.
            if (extras != null) {
                return extras;
            }
        }

        ViewModelStoreOwner storeOwner = FragmentViewModelLazyKt.a(this.owner);
        HasDefaultViewModelProviderFactory factoryOwner;
        // Owners without a default factory supply no extras, which leads to the fallback.
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            factoryOwner = null;
        }

        if (factoryOwner != null) {
            extras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            extras = null;
        }

        if (extras == null) {
            extras = a_2.a_3.b;
        }

        return extras;
    }
}
