/*
 * Picks the CreationExtras used to build the upload view model. An explicit producer's extras come
 * first. Otherwise the store owner's default extras are used, and otherwise CreationExtras.Empty.
 * The owner comes from the lazy shared with the store and factory providers, so all three look at
 * the same owner.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import collections.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy storeOwner;

    public CreationExtrasProvider(Function0 function0, Lazy lazy) {
        super(0);
        this.extrasProducer = function0;
        this.storeOwner = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        Function0 function0 = this.extrasProducer;
        // UploadBackgroundFragment passes null as the producer, so there this branch is skipped
        // and the owner's defaults are used. A producer that returns null also falls through.
        if (function0 != null && (extras = (CreationExtras) function0.invoke()) != null) {
            return extras;
        }
        ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) this.storeOwner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
        CreationExtras defaultViewModelCreationExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        return defaultViewModelCreationExtras == null ? CreationExtras.Empty.INSTANCE : defaultViewModelCreationExtras;
    }
}
