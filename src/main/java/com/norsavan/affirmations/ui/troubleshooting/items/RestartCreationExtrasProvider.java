/*
 * Supplies the CreationExtras used when the view model is first created, trying an explicit
 * provider first, then the owner's default extras, then an empty set.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestartCreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
  final Function0 extrasProvider;
  final Lazy ownerLazy;

  public RestartCreationExtrasProvider(Function0 extrasProvider, Lazy ownerLazy) {
    super(0);
    this.extrasProvider = extrasProvider;
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final CreationExtras invoke() {
    Function0 provider = this.extrasProvider;
    CreationExtras extras;
    HasDefaultViewModelProviderFactory factoryOwner;
    // FirstRestartDeviceFragment passes null here, so for it resolution falls through to the
    // owner; an explicit provider that returns null also falls through.
    if (provider != null) {
      extras = (CreationExtras)provider.invoke();
      if (extras != null) {
        return extras;
      }
    }

    ViewModelStoreOwner owner = ((ViewModelStoreOwner) this.ownerLazy.getValue());
    if (owner instanceof HasDefaultViewModelProviderFactory) {
      factoryOwner = (HasDefaultViewModelProviderFactory)owner;
    } else {
      factoryOwner = null;
    }

    if (factoryOwner != null) {
      extras = factoryOwner.getDefaultViewModelCreationExtras();
    } else {
      extras = null;
    }

    // Reached when the owner does not implement HasDefaultViewModelProviderFactory or has no
    // default extras; Empty keeps the result non-null.
    if (extras == null) {
      extras = CreationExtras.Empty.INSTANCE;
    }

    return extras;
  }
}
