/*
 * Supplies the ViewModelProvider.Factory for a fragment-scoped view model lazy. When invoked, it
 * resolves the shared lazy owner and uses that owner's default factory if the owner implements
 * HasDefaultViewModelProviderFactory and returns a non-null factory. Otherwise it falls back to
 * the fragment's own default factory.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_viewModels;
    final Lazy $owner;

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelProvider.Factory factory;
        // Reading the lazy here, not in the constructor, defers owner resolution until the view
        // model is first requested.
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.$owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }

        return factory;
    }

    public FactoryProvider(Fragment fragment, Lazy owner) {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
        this.$this_viewModels = fragment;
        this.$owner = owner;
    }
}
