/*
 * Supplies the ViewModelProvider.Factory for the fragment's view-model lazy. It uses the default
 * factory of the owner read from the shared owner lazy when that owner offers one, and otherwise
 * the fragment's own default factory. Because it reads the same lazy as the store and extras
 * providers, all three work from one owner.
 */
package com.norsavan.affirmations.ui.troubleshooting;

import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import collections.Lambda;

import kotlin.internal.obf.LazyValue;
import kotlin.jvm.functions.Function0;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_viewModels;
    final LazyValue $owner$delegate;

    public FactoryProvider(Fragment fragment, LazyValue lazy) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner$delegate = lazy;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner ownerOf = ((ViewModelStoreOwner) this.$owner$delegate.getValue());
        HasDefaultViewModelProviderFactory hasDefaultViewModelProviderFactory = ownerOf instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) ownerOf : null;
        ViewModelProvider.Factory defaultViewModelProviderFactory;
        // Two cases fall back to the fragment: an owner that doesn't implement
        // HasDefaultViewModelProviderFactory, and one that returns a null factory. In
        // ReminderTroubleshootingFragment the owner is that fragment, so both paths reach the same
        // object.
        if (hasDefaultViewModelProviderFactory == null || (defaultViewModelProviderFactory = hasDefaultViewModelProviderFactory.getDefaultViewModelProviderFactory()) == null) {
            defaultViewModelProviderFactory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // Throws a NullPointerException if even the fragment yields no factory, instead of handing
        // null to the lazy.
        Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie…tViewModelProviderFactory");
        return defaultViewModelProviderFactory;
    }
}
