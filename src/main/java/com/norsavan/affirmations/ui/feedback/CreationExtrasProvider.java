/*
 * Produces the CreationExtras used when the feedback view model is created. A non-null value from
 * the explicit producer wins. Otherwise the extras come from the lazily resolved store owner if it
 * offers default extras, and fall back to CreationExtras.Empty if it does not or returns null.
 */
package com.norsavan.affirmations.ui.feedback;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import collections.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import kotlin.internal.obf.LazyValue;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final LazyValue ownerLazy;

    public CreationExtrasProvider(Function0 function0, LazyValue lazy) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras defaultViewModelCreationExtras;
        CreationExtras creationExtras;
        // FeedbackFragment passes null as the producer, so this branch is skipped there and the
        // owner's defaults are used.
        if (this.extrasProducer != null && (creationExtras = (CreationExtras) this.extrasProducer.invoke()) != null) {
            return creationExtras;
        }
        // Reading ownerLazy resolves the owner on first use; that owner is shared with the store
        // and factory providers.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory owner2 = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (owner2 == null || (defaultViewModelCreationExtras = owner2.getDefaultViewModelCreationExtras()) == null) {
            defaultViewModelCreationExtras = CreationExtras.Empty.INSTANCE;
        }
        return defaultViewModelCreationExtras;
    }
}
