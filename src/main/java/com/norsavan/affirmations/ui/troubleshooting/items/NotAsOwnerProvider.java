/*
 * Turns the fragment from the wrapped provider into a ViewModelStoreOwner; the fragment wraps it
 * in LazyKt.lazy, so later reads reuse the first result.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NotAsOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
  final Function0 fragmentProvider;

  public NotAsOwnerProvider(Function0 fragmentProvider) {
    super(0);
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public final ViewModelStoreOwner invoke() {
    // Throws ClassCastException if the provider yields something that is not a
    // ViewModelStoreOwner; androidx Fragment implements that interface.
    return (ViewModelStoreOwner)this.fragmentProvider.invoke();
  }
}
