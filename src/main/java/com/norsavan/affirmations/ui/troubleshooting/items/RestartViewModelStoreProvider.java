/*
 * Hands the view model machinery the store of the lazily resolved owner, which for
 * FirstRestartDeviceFragment is the fragment itself, so the view model lives as long as that
 * fragment's store.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RestartViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
  final Lazy ownerLazy;

  public RestartViewModelStoreProvider(Lazy ownerLazy) {
    super(0);
    this.ownerLazy = ownerLazy;
  }

  @Override
  public final ViewModelStore invoke() {
    ViewModelStore store = ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    return store;
  }
}
