/*
 * Supplies the ViewModelProvider.Factory for the dialog's lazy ViewModel. It uses the lazily
 * resolved owner's default factory when the owner provides one, and otherwise the fragment's own
 * default factory.
 */
package com.norsavan.affirmations.ui.share.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment fragment;
    final Lazy lazy;

    public ViewModelFactoryProvider(Fragment $fragment, Lazy lazyValue) {
        super(0);
        this.fragment = $fragment;
        this.lazy = lazyValue;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        HasDefaultViewModelProviderFactory owner;
        // Reading the shared Lazy ties this factory to the same owner as the store and extras
        // providers.
        ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) lazy.getValue());
        if (storeOwner instanceof HasDefaultViewModelProviderFactory) {
            owner = (HasDefaultViewModelProviderFactory) storeOwner;
        } else {
            owner = null;
        }
        ViewModelProvider.Factory factory = owner != null ? owner.getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            // Fallback for owners that do not implement HasDefaultViewModelProviderFactory. With
            // FragmentProvider as the source, the owner is the fragment itself, which does
            // implement it.
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
