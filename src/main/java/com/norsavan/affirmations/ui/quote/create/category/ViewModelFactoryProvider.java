/*
 * Chooses the view model factory. It uses the shared lazy owner's default factory when the owner
 * offers one and it is non-null, and otherwise the fragment's own default factory. In
 * SelectCategoryFragment both sources are the same fragment.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelFactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
   final Fragment fragment;
   final Lazy<ViewModelStoreOwner> owner;

   public ViewModelFactoryProvider(Fragment fragment, Lazy<ViewModelStoreOwner> owner) {
      super(0);
      this.fragment = fragment;
      this.owner = owner;
   }

   @NotNull
   @Override
   public final ViewModelProvider.Factory invoke() {
      // Resolving the lazy owner here may create it; the store and extras providers use this same
      // instance.
      ViewModelStoreOwner storeOwner = ((ViewModelStoreOwner) this.owner.getValue());
      HasDefaultViewModelProviderFactory factoryOwner = storeOwner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory)storeOwner : null;
      ViewModelProvider.Factory factory;
      if (factoryOwner == null || (factory = factoryOwner.getDefaultViewModelProviderFactory()) == null) {
         factory = this.fragment.getDefaultViewModelProviderFactory();
      }

      // Throws a Kotlin null-check exception if even the fragment's default factory is null.
      Intrinsics.checkNotNullExpressionValue(factory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
      return factory;
   }
}
