/*
 * A dialog fragment base that builds its view from a binding supplied by the subclass's
 * inflateBinding. The binding is held only between onCreateView and onDestroyView. When the
 * fragment is shown as a dialog, its window is sized full width with wrap-content height and made
 * not cancelable.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import androidx.viewbinding.ViewBinding;

public abstract class BaseBindingFragment<T extends ViewBinding> extends DialogFragment {
   private T binding;

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // attachToRoot is false because the fragment framework attaches the returned root view
      // itself.
      binding = this.inflateBinding(inflater, container, false);
      return this.getBinding().getRoot();
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // After this, getBinding throws until the next onCreateView, so callbacks that run after the
      // view is destroyed must check hasBinding first.
      this.binding = null;
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      Intrinsics.checkNotNullParameter(view, "view");
      super.onViewCreated(view, savedInstanceState);
      Dialog dialog = this.getDialog();
      if (dialog != null) {
         Window window = dialog.getWindow();
         if (window != null) {
            // Runs only when a dialog and its window exist, so a fragment embedded in a layout
            // keeps the default cancelable setting.
            this.setCancelable(false);
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
            window.setLayout(-1, -2);
         }
      }

   }

   /**
    * Called from onCreateView with attachToRoot set to false. The returned binding's root becomes
    * the fragment's view.
    */
   public abstract T inflateBinding(LayoutInflater inflater, ViewGroup parent, boolean attachToRoot);

   /**
    * Throws IllegalStateException before onCreateView or after onDestroyView; use hasBinding to check first.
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
