/*
 * Returns the fragment it was built with on every call. SelectCategoryFragment feeds it to
 * ViewModelOwnerProvider, so the fragment itself becomes the view model owner.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment fragment;

   public FragmentProvider(Fragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @NotNull
   @Override
   public final Fragment invoke() {
      return this.fragment;
   }
}
