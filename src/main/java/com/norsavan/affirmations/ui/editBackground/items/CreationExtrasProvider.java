/*
 * Supplies the CreationExtras for a ViewModel lookup and never returns null. It prefers extras
 * from the given producer. Failing that, it uses the owner's default extras when the owner
 * implements HasDefaultViewModelProviderFactory, and otherwise returns CreationExtras.Empty. The
 * owner comes from the shared lazy and is resolved only on this fallback path.
 */
package com.norsavan.affirmations.ui.editBackground.items;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

import kotlin.Lazy;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $owner$delegate;

    public CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner$delegate = lazyValue;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 it = this.$extrasProducer;
        // A null producer and a producer that returns null both fall through to the owner.
        // EditBackgroundOptionsFragment passes null, so there the owner path is always taken.
        if (it != null && (creationExtras = (CreationExtras) it.invoke()) != null) {
            return creationExtras;
        }
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        CreationExtras defaultExtras = hasDefaultViewModelProviderFactory != null ? hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras() : null;
        return defaultExtras == null ? CreationExtras.Empty.INSTANCE : defaultExtras;
    }
}
