package app.ui.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.e_2;

import androidx.viewbinding.ViewBinding;
import collections.m_2;

public abstract class BaseBindingFragment<T extends a_2> extends e_2 {
   private T binding;

   @Override
   public View A0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      m_2.f(inflater, "inflater");
      binding = this.inflateBinding(inflater, container, false);
      return this.getBinding().getRoot();
   }

   @Override
   public void D0() {
      super.D0();
      this.binding = null;
   }

   @Override
   public void V0(View view, Bundle savedInstanceState) {
      m_2.f(view, "view");
      super.V0(view, savedInstanceState);
      // Only when shown as a dialog with a window: width fills the screen and height wraps
      // content.
      Dialog dialog = this.Y1();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            this.f2(false);
            window.setLayout(-1, -2);
         }
      }

   }

   public abstract T inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot);

   /**
    * Throws IllegalStateException before A0 or after D0; use hasBinding to check first.
    */
   public final T getBinding() {
      T current = this.binding;
      if (current == null) {
         throw new IllegalStateException("Required value was null.");
      }
      return current;
   }

   public final boolean hasBinding() {
      return this.binding != null;
   }
}
