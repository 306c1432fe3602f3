/*
 * Turns a fragment supplier into a view model store owner supplier by calling the supplier and
 * casting the result. SelectCategoryFragment wraps it in a lazy, so the owner is resolved once and
 * then shared.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ViewModelOwnerProvider extends Lambda<ViewModelStoreOwner> implements Function0<ViewModelStoreOwner> {
   final Function0<? extends Fragment> provider;

   public ViewModelOwnerProvider(Function0<? extends Fragment> provider) {
      super(0);
      this.provider = provider;
   }

   @NotNull
   @Override
   public final ViewModelStoreOwner invoke() {
      return (ViewModelStoreOwner)this.provider.invoke();
   }
}
