/*
 * Chooses the ViewModelProvider.Factory used to build the fragment's view model. It uses the
 * owner's default factory when the owner implements HasDefaultViewModelProviderFactory, and
 * otherwise the default factory of the fragment itself.
 */
package com.norsavan.affirmations.ui.settings.screen;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    final Fragment $this_viewModels;
    final Lazy $owner;

    public ViewModelFactoryProvider(Fragment fragment, Lazy owner$delegate) {
        super(0);
        this.$this_viewModels = fragment;
        this.$owner = owner$delegate;
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        ViewModelStoreOwner viewModelStoreOwner = ((ViewModelStoreOwner) this.$owner.getValue());
        HasDefaultViewModelProviderFactory factoryOwner;
        if (viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory) {
            factoryOwner = (HasDefaultViewModelProviderFactory) viewModelStoreOwner;
        } else {
            factoryOwner = null;
        }
        ViewModelProvider.Factory factory;
        // Falls back to the fragment when the owner has no default-factory support or returns
        // null; in ScreenModeFragment the owner is that fragment, so both paths yield its factory.
        if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
            factory = this.$this_viewModels.getDefaultViewModelProviderFactory();
        }
        // The check throws if even the fragment's factory is null, so a non-null factory is always
        // returned.
        Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
        return factory;
    }
}
