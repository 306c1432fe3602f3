/*
 * Supplies the CreationExtras used when the favourites view model is created. Extras from the
 * optional producer win; when the producer is absent or returns null, the owner is read from the
 * shared lazy and its default extras are used. If the owner has none, the empty extras are used.
 */
package com.norsavan.affirmations.ui.favorites;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;

import collections.Lambda;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class CreationExtrasProvider extends Lambda implements Function0 {
    final Function0 extrasProducer;

    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 function, Lazy lazy) {
        super(0);
        this.extrasProducer = function;
        this.ownerLazy = lazy;
    }

    @Override
    public final CreationExtras invoke() {
        // FavoritesFragment passes a null producer, so there the owner's defaults are always the
        // source.
        CreationExtras extras = extrasProducer != null ? (CreationExtras)this.extrasProducer.invoke() : null;
        if (extras != null) {
            return extras;
        } else {
            ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
            CreationExtras defaultExtras = null;
            if (factoryOwner != null) {
                defaultExtras = factoryOwner.getDefaultViewModelCreationExtras();
            }
            // An owner that is not a HasDefaultViewModelProviderFactory, or one that returns null,
            // yields CreationExtras.Empty, so the result is never null.
            return defaultExtras == null ? CreationExtras.Empty.INSTANCE : defaultExtras;
        }
    }
}
