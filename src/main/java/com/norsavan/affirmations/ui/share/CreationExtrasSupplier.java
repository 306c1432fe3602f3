/*
 * Builds the creation extras for a view model lazily, trying three sources in order. It first uses
 * the extras producer's result when there is a producer and that result is non-null. Next it uses
 * the owner's default extras when the owner also has a default factory. Otherwise it returns the
 * empty extras, so the result is never null.
 */
package com.norsavan.affirmations.ui.share;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the creation extras from the given producer, falling back to the owner's defaults
 * and then to empty extras.
 */
public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   /**
    * May be null, and ShareDialogFragment passes null, so there the owner's defaults decide the
    * result.
    */
   final Function0 $extrasProducer;
   final Lazy ownerLazy$delegate;

   public CreationExtrasSupplier(Function0 extrasProducer, Lazy ownerLazy) {
      super(0);
      this.$extrasProducer = extrasProducer;
      this.ownerLazy$delegate = ownerLazy;
   }

   @Override
   public final CreationExtras invoke() {
      Function0 producer = this.$extrasProducer;
      CreationExtras extras;
      if (producer != null) {
         // A producer that returns null does not end the search; the owner is consulted next.
         extras = (CreationExtras) producer.invoke();
         if (extras != null) {
            return extras;
         }
      }
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy$delegate.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }
      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }
      // Covers both an owner without a default factory and an owner whose default extras are null.
      if (extras == null) {
         extras = CreationExtras.Empty.INSTANCE;
      }
      return extras;
   }
}
