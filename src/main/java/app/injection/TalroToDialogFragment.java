/*
 * Abstract base for view-binding fragments that get their dependencies from a Hilt fragment
 * component. On attach it builds a component-aware context wrapper once, then injects once by
 * casting the generated component from e() to ConfirmationDialogInjector and passing itself in as
 * a ConfirmationDialogFragment. getContext and the layout inflater hand out wrapped contexts, and
 * view models get a Hilt-aware factory. The component manager is created lazily under a lock and
 * kept for the fragment's lifetime.
 */
package app.injection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norsavan.affirmations.ui.confirmationDialogs.ConfirmationDialogFragment;

import app.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

public abstract class TalroToDialogFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements mf.b_2 {
   private ContextWrapper componentContext;
   private boolean getContextFixDisabled;
   /**
    * volatile so that the double-checked locking in componentManager() never lets another thread
    * see a partly built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean injected = false;

   private void initializeComponentContext() {
      if (componentContext == null) {
         componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         // Read from the unwrapped context. It decides whether getContext returns null or the
         // wrapper once the fragment has no context.
         getContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Rebuilds the inflater on a wrapped context so that views inflated by this fragment reach
      // the Hilt component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object e() {
      return componentManager().generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public final FragmentComponentManager componentManager() {
      if (componentManager == null) {
         synchronized (componentManagerLock) {
            if (componentManager == null) {
               componentManager = createComponentManager();
            }
         }
      }
      return componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   // Injects the dependencies only once, on the first attach.
   protected void inject() {
      if (!injected) {
         // Set before injecting, so that the second onAttach overload, which also calls inject,
         // does nothing.
         injected = true;
         ((ConfirmationDialogInjector) e()).injectFragment((ConfirmationDialogFragment) UnsafeCasts.unsafeCast(this));
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = componentContext;
      // A first attach always passes because the wrapper is still null. A later attach fails
      // unless it targets the same activity the existing wrapper was built for.
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      initializeComponentContext();
      inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      initializeComponentContext();
      inject();
   }

   @Override
   public Context getContext() {
      // With no underlying context, null is returned unless the fix is disabled, in which case the
      // existing wrapper is handed out.
      if (super.getContext() == null && !getContextFixDisabled) {
         return null;
      }
      initializeComponentContext();
      return componentContext;
   }
}
