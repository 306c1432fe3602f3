/*
 * Supplies the CreationExtras used to build a view model and tries three sources in order. It
 * first uses the optional extras provider, then the shared lazy owner's default extras when that
 * owner has a default factory. If both give nothing it uses CreationExtras.Empty, so invoke never
 * returns null.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
   final Function0<? extends CreationExtras> extrasProvider;
   final Lazy<ViewModelStoreOwner> owner;

   public CreationExtrasProvider(Function0<? extends CreationExtras> extrasProvider, Lazy<ViewModelStoreOwner> owner) {
      super(0);
      this.extrasProvider = extrasProvider;
      this.owner = owner;
   }

   @NotNull
   @Override
   public final CreationExtras invoke() {
      CreationExtras extras;
      if (this.extrasProvider != null) {
         extras = this.extrasProvider.invoke();
         if (extras != null) {
            return extras;
         }
      }

      // Reading the lazy owner here resolves it on first use. SelectCategoryFragment passes null
      // as extrasProvider, so its view model always takes this path.
      ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
      HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner : null;
      if (factoryOwner != null) {
         extras = factoryOwner.getDefaultViewModelCreationExtras();
      } else {
         extras = null;
      }

      // Reached when the owner has no default factory or returns null extras.
      if (extras == null) {
         extras = CreationExtras.Empty.INSTANCE;
      }

      return extras;
   }
}
