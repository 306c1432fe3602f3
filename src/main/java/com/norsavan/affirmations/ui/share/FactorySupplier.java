/*
 * Picks the view model factory from the lazily resolved store owner. It uses the owner's default
 * factory when the owner offers one and it is non-null, and otherwise falls back to the captured
 * fragment's own default factory.
 */
package com.norsavan.affirmations.ui.share;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the owner's default view model factory, falling back to the fragment's one.
 */
public final class FactorySupplier extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Lazy ownerLazy$delegate;
   final Fragment this$0;

   public FactorySupplier(Fragment fragment, Lazy ownerLazy) {
      super(0);
      this.this$0 = fragment;
      this.ownerLazy$delegate = ownerLazy;
   }

   @Override
   public final ViewModelProvider.Factory invoke() {
      ViewModelStoreOwner owner = (ViewModelStoreOwner) this.ownerLazy$delegate.getValue();
      HasDefaultViewModelProviderFactory factoryOwner;
      if (owner instanceof HasDefaultViewModelProviderFactory) {
         factoryOwner = (HasDefaultViewModelProviderFactory) owner;
      } else {
         factoryOwner = null;
      }
      ViewModelProvider.Factory factory;
      // The assignment inside the condition runs only when the owner offers a default factory; a
      // null factory from it also falls through to the fragment.
      if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
         factory = this.this$0.getDefaultViewModelProviderFactory();
      }
      return factory;
   }
}
