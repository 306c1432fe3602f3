/*
 * Chooses the ViewModelProvider.Factory for the history view model. It uses the shared store
 * owner's default factory when the owner offers one, otherwise the fragment's own default factory.
 */
package com.norsavan.affirmations.ui.history;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.internal.obf.LazyValue;
import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final LazyValue owner;

    public ViewModelFactoryProvider(Fragment fragment,
                                    LazyValue ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.owner = ownerLazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        // Reading the owner lazy computes the owner here if no other provider has read it yet.
        ViewModelStoreOwner localOwner = ((ViewModelStoreOwner) this.owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = localOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) localOwner : null;
        ViewModelProvider.Factory factory;
        // An owner that does not implement HasDefaultViewModelProviderFactory, or that returns
        // null, falls through to the fragment. In HistoryFragment the owner is the fragment
        // itself, so both paths ask the same fragment.
        if (factoryOwner != null) {
            factory = factoryOwner.getDefaultViewModelProviderFactory();
            if (factory != null) {
                return factory;
            }
        }

        factory = this.fragment.getDefaultViewModelProviderFactory();
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return factory;
    }
}
