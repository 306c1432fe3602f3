/*
 * Resolves the ViewModelProvider.Factory for the settings ViewModel. It uses the shared owner's
 * default factory when available, and otherwise the fragment's default factory.
 */
package com.norsavan.affirmations.ui.settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MoreFragmentFactoryProvider extends Lambda implements Function0 {
    final Fragment fragment;
    final Lazy ownerLazy;

    public MoreFragmentFactoryProvider(Fragment fragment, Lazy ownerLazy) {
        super(0);
        this.fragment = fragment;
        this.ownerLazy = ownerLazy;
    }

    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
        // An owner without HasDefaultViewModelProviderFactory goes straight to the fragment
        // fallback.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory;
        if (factoryOwner != null) {
            ViewModelProvider.Factory defaultFactory = factoryOwner.getDefaultViewModelProviderFactory();
            if (defaultFactory != null) {
                factory = defaultFactory;
                return factory;
            }
        }

        // Fallback for a missing or null owner default; with the fragment as owner, both paths
        // come from the same fragment.
        factory = this.fragment.getDefaultViewModelProviderFactory();
        return factory;
    }
}
