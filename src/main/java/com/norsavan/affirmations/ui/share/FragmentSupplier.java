/*
 * Wraps a fragment reference as a no-argument function so the view model lazy can resolve its
 * owner on demand; each call returns the same instance.
 */
package com.norsavan.affirmations.ui.share;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the given fragment.
 */
public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
   final Fragment $this_viewModels;

   public FragmentSupplier(Fragment fragment) {
      super(0);
      this.$this_viewModels = fragment;
   }

   @Override
   public final Fragment invoke() {
      return this.$this_viewModels;
   }
}
