/*
 * Supplies the CreationExtras used when a ViewModel is created, picking the first non-null source
 * in a fixed order. It first tries the extras producer. If that is null or returns null, it reads
 * the shared owner lazy; this resolves the owner on first use. It then takes that owner's default
 * extras if the owner implements HasDefaultViewModelProviderFactory. Otherwise it returns
 * CreationExtras.Empty, so the result is never null.
 */
package com.norsavan.affirmations.ui.subscription;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    /**
     * May be null; SubscriptionFragment passes null, so the owner path below is always taken
     * there.
     */
    final Function0 extrasProducer;
    /**
     * The same Lazy is held by the store and factory providers, so all three read one owner
     * instance.
     */
    final Lazy ownerLazy;

    public CreationExtrasProvider(Function0 function0, Lazy lazyValue) {
        super(0);
        this.extrasProducer = function0;
        this.ownerLazy = lazyValue;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        if (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) {
            ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
            HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            // An owner without a default factory, or one whose default extras are null, ends at
            // the empty extras.
            if (hasDefaultViewModelProviderFactory == null || (creationExtras = hasDefaultViewModelProviderFactory.getDefaultViewModelCreationExtras()) == null) {
                creationExtras = CreationExtras.Empty.INSTANCE;
            }
        }
        return creationExtras;
    }
}
