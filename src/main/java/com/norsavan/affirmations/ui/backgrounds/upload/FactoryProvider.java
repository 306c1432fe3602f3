/*
 * Chooses the ViewModelProvider.Factory for the upload view model. It takes the store owner's
 * default factory when the owner offers one, and otherwise the fragment's own default factory. The
 * owner is resolved through the lazy shared with the store and extras providers.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import collections.Lambda;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

public final class FactoryProvider extends Lambda implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy storeOwner;

    public FactoryProvider(Fragment fragment, Lazy lazy) {
        super(0);
        this.fragment = fragment;
        this.storeOwner = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) this.storeOwner.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
        // Falls back when the owner is not a HasDefaultViewModelProviderFactory or returns a null
        // factory. Here the owner is this same fragment, so the first branch already yields the
        // fragment's own factory.
        if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
