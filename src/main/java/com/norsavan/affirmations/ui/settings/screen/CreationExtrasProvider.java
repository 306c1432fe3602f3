/*
 * Supplies the CreationExtras used when a view model is created, trying three sources in order:
 * the extras producer, then the owner's default creation extras, then CreationExtras.Empty. The
 * owner comes from a shared Lazy, so reading it here resolves the same owner used for the store
 * and the factory.
 */
package com.norsavan.affirmations.ui.settings.screen;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 $extrasProducer;
    final Lazy $owner;

    public CreationExtrasProvider(Function0 function0, Lazy owner$delegate) {
        super(0);
        this.$extrasProducer = function0;
        this.$owner = owner$delegate;
    }

    @Override
    public final CreationExtras invoke() {
        Function0 extrasProducer = this.$extrasProducer;
        CreationExtras creationExtras;
        // A null producer, as ScreenModeFragment passes, or a producer that returns null falls
        // through to the owner.
        if (extrasProducer != null) {
            creationExtras = (CreationExtras) extrasProducer.invoke();
            if (creationExtras != null) {
                return creationExtras;
            }
        }
        ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) this.$owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        // Only owners implementing HasDefaultViewModelProviderFactory can supply default extras;
        // any other owner ends in Empty.
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            factoryOwner = null;
        }
        if (factoryOwner != null) {
            creationExtras = factoryOwner.getDefaultViewModelCreationExtras();
        } else {
            creationExtras = null;
        }
        if (creationExtras == null) {
            creationExtras = CreationExtras.Empty.INSTANCE;
        }
        return creationExtras;
    }
}
