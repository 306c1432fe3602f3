/*
 * Picks the ViewModelProvider.Factory for the lazily created view model: the owner's default
 * factory first, the fragment's own default factory as fallback.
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

public final class NotAsViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory>
    implements Function0<ViewModelProvider.Factory> {
  final Fragment fragment;
  final Lazy ownerLazy;

  public NotAsViewModelFactoryProvider(Fragment fragment, Lazy ownerLazy) {
    super(0);
    this.fragment = fragment;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final ViewModelProvider.Factory invoke() {
    // In NotAsExpectedFragment the owner is the same object as this.fragment, so the first branch
    // applies and both paths would give the same factory.
    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
    HasDefaultViewModelProviderFactory factoryOwner;
    if (owner instanceof HasDefaultViewModelProviderFactory) {
      factoryOwner = (HasDefaultViewModelProviderFactory)owner;
    } else {
      factoryOwner = null;
    }

    ViewModelProvider.Factory factory;
    if (factoryOwner != null) {
      factory = factoryOwner.getDefaultViewModelProviderFactory();
    } else {
      factory = null;
    }

    // The fallback covers an owner that does not implement HasDefaultViewModelProviderFactory or
    // returns no default factory.
    if (factory == null) {
      factory = this.fragment.getDefaultViewModelProviderFactory();
    }

    return factory;
  }
}
