package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $owner;

    /**
     * Fallback order: extras from the producer, then the owner's default creation extras, then
     * CreationExtras.Empty, so null is never returned.
     */
    @Override
    public final CreationExtras invoke() {
        Function0 producer = this.$extrasProducer;
        CreationExtras produced;
        // A producer returning null counts as absent; SendEmailFragment passes no producer, so the
        // owner path is taken there.
        CreationExtras extras = (producer != null && (produced = (CreationExtras) producer.invoke()) != null) ? produced : null;
        CreationExtras result;
        if (extras != null) {
            result = extras;
        } else {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner.getValue());
            HasDefaultViewModelProviderFactory factoryOwner;
            // An owner without a default factory supplies no extras and ends at Empty.
            if (owner instanceof HasDefaultViewModelProviderFactory) {
                factoryOwner = (HasDefaultViewModelProviderFactory) owner;
            } else {
                factoryOwner = null;
            }

            if (factoryOwner != null) {
                extras = factoryOwner.getDefaultViewModelCreationExtras();
            }

            result = (extras != null) ? extras : CreationExtras.Empty.INSTANCE;
        }

        return result;
    }

    public CreationExtrasProvider(Function0 extrasProducer, Lazy owner) {
        super(0);
        this.$extrasProducer = extrasProducer;
        this.$owner = owner;
    }
}
