/*
 * Supplies the CreationExtras used when a view model is created lazily. An explicit producer is
 * tried first, then the default extras of the lazily resolved owner, and finally
 * CreationExtras.Empty.INSTANCE. WidgetSettingsFragment passes a null producer, so there the
 * owner's extras are used.
 */
package com.norsavan.affirmations.ui.settings.widget.settings;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Lazy owner;

    public CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.extrasProducer = function0;
        this.owner = lazyValue;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        CreationExtras creationExtrasInvoke;
        Function0 function0 = this.extrasProducer;
        // A null producer, or a producer that returns null, falls through to the owner.
        if (function0 != null && (creationExtrasInvoke = (CreationExtras) function0.invoke()) != null) {
            return creationExtrasInvoke;
        }
        // Reading the lazy resolves the owner on first use; the same lazy is shared with the store
        // and factory providers.
        ViewModelStoreOwner viewModelStoreOwnerOwnerOf = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = viewModelStoreOwnerOwnerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) viewModelStoreOwnerOwnerOf : null;
        // Owners without HasDefaultViewModelProviderFactory, or with null default extras, get the
        // empty extras, so the result is never null.
        return (hasDefaultViewModelProviderFactory == null || (creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null) ? CreationExtras.Empty.INSTANCE : creationExtras;
    }
}
