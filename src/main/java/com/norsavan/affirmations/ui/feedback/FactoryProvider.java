/*
 * Picks the ViewModelProvider.Factory for the feedback view model. It uses the store owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory and returns one,
 * and otherwise the given fragment's own default factory.
 */
package com.norsavan.affirmations.ui.feedback;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.internal.obf.LazyValue;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final LazyValue ownerLazy;
    final Fragment fragment;

    public FactoryProvider(Fragment fragment, LazyValue lazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // In FeedbackFragment the owner resolves to the fragment itself, so both branches yield
        // that same fragment's default factory.
        if (factoryOwner == null || (defaultViewModelProviderFactory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.fragment.getDefaultViewModelProviderFactory();
        }
        return defaultViewModelProviderFactory;
    }
}
