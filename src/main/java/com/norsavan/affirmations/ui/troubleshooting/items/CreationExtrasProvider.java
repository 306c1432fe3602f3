package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import collections.n_2;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Extras are taken in a fixed order: the explicit producer's result, then the owner's default
 * extras, then the CreationExtras.Empty fallback.
 */
public final class CreationExtrasProvider extends n_2<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy owner;

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.owner = owner;
    }

    /**
     * Fallback order: extras from the producer, then the owner's default creation extras, then
     * CreationExtras.Empty, so null is never returned.
     */
    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.extrasProducer;
        CreationExtras extras;
        // SelectTheIssueFragment passes a null producer, so this branch is skipped there.
        // A producer returning null counts as absent; SendEmailFragment passes no producer, so the
        // owner path is taken there.
        if (producer != null) {
            extras = (CreationExtras) producer.invoke();
            // If the producer returns null, the owner's extras are used instead of returning null.
            if (extras != null) {
                return extras;
            }
        }

        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        // Owners without a default factory supply no extras, which leads to the fallback.
        // An owner without a default factory supplies no extras and ends at Empty.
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
            extras = CreationExtras.Empty.INSTANCE;
        }

        return extras;
    }
}
