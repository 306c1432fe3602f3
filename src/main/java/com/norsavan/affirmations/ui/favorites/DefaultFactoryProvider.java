/*
 * Supplies the factory that builds the favourites view model. The factory is taken from the owner
 * held in the shared lazy when that owner offers a default one; otherwise the fragment's own
 * default factory is used.
 */
package com.norsavan.affirmations.ui.favorites;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import collections.Lambda;
import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class DefaultFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;

    final Lazy ownerLazy;

    public DefaultFactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)owner : null;
        ViewModelProvider.Factory factory;
        // Two cases reach the fallback: an owner that does not implement
        // HasDefaultViewModelProviderFactory, or one whose factory is null.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // The chosen factory is checked non-null here, so a missing factory fails now and not
        // later inside view model creation.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
