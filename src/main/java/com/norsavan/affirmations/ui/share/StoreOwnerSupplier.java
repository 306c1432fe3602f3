/*
 * Casts the producer's result to a ViewModelStoreOwner on each call, without caching. The lazy
 * wrapped around it keeps the owner, and any other value throws ClassCastException.
 */
package com.norsavan.affirmations.ui.share;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the view model store owner produced by the given function.
 */
public final class StoreOwnerSupplier extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   final Function0 $ownerProducer;

   public StoreOwnerSupplier(Function0 ownerProducer) {
      super(0);
      this.$ownerProducer = ownerProducer;
   }

   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner) this.$ownerProducer.invoke();
   }
}
