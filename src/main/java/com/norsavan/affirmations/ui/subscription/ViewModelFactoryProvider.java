/*
 * Chooses the ViewModelProvider.Factory for the shared owner. If the owner implements
 * HasDefaultViewModelProviderFactory and returns a factory, that factory is used. Otherwise the
 * given fragment's own default factory is used. In SubscriptionFragment the owner is that same
 * fragment, so both paths yield the fragment's factory.
 */
package com.norsavan.affirmations.ui.subscription;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    /**
     * Fallback source of the factory when the owner supplies none.
     */
    final Fragment fragment;
    final Lazy ownerLazy;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazyValue) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazyValue;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reading the lazy resolves the owner on first use; later reads from the other providers
        // reuse it.
        ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy.getValue();
        ViewModelProvider.Factory factory = null;
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (hasDefaultViewModelProviderFactory != null) {
            factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory();
        }
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // A null factory at this point throws instead of being returned.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
