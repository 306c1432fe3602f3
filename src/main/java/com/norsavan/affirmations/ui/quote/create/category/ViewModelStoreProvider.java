/*
 * Returns the view model store of the shared lazy owner and resolves that owner on the first call.
 * For SelectCategoryFragment this is the fragment's own store.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelStoreProvider extends Lambda<ViewModelStore> implements Function0<ViewModelStore> {
   final Lazy<ViewModelStoreOwner> owner;

   public ViewModelStoreProvider(Lazy<ViewModelStoreOwner> owner) {
      super(0);
      this.owner = owner;
   }

   @NotNull
   @Override
   public final ViewModelStore invoke() {
      ViewModelStore store = ((ViewModelStoreOwner) this.owner.getValue()).getViewModelStore();
      // A null store fails here with a Kotlin null-check exception that names the expression.
      Intrinsics.checkNotNullExpressionValue(store, "owner.viewModelStore");
      return store;
   }
}
