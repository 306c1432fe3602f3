/*
 * Chooses the ViewModelProvider.Factory used to create the ViewModel. It takes the owner's default
 * factory when the owner implements HasDefaultViewModelProviderFactory, and otherwise the
 * fragment's own default factory. The owner is read from the shared lazy on each invoke.
 */
package com.norsavan.affirmations.ui.editBackground.items;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

import kotlin.Lazy;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_viewModels;
    final Lazy $owner$delegate;

    public ViewModelFactoryProvider(Fragment fragment, Lazy lazyValue) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = lazyValue;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        // In EditBackgroundOptionsFragment the owner is the fragment itself, and androidx Fragment
        // implements HasDefaultViewModelProviderFactory, so the first branch supplies the factory.
        if (hasDefaultViewModelProviderFactory == null || (factory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        return factory;
    }
}
