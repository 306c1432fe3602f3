/*
 * Returns the view model store of the owner held by the shared lazy. The lazy creates that owner
 * on first use, and the extras and factory suppliers reuse the same owner.
 */
package com.norsavan.affirmations.ui.share;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store of the lazily resolved owner.
 */
public final class ViewModelStoreSupplier extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Lazy ownerLazy$delegate;

   public ViewModelStoreSupplier(Lazy ownerLazy) {
      super(0);
      this.ownerLazy$delegate = ownerLazy;
   }

   @Override
   public final ViewModelStore invoke() {
      // The cast throws ClassCastException if the lazy holds anything other than a store owner.
      ViewModelStore store = ((ViewModelStoreOwner) this.ownerLazy$delegate.getValue()).getViewModelStore();
      return store;
   }
}
