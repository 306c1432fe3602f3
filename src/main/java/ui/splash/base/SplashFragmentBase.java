/*
 * Hilt base for the splash fragment. On attach it creates a wrapped context, then injects the
 * fragment a single time through a fragment component that is built lazily. The overridden
 * getContext and layout inflater expose that wrapper, and the default view-model factory passes
 * through ViewModelFactories.
 */
package ui.splash.base;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norsavan.affirmations.ui.ViewBindingFragment;

import com.norsavan.affirmations.ui.splash.SplashFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.ComponentProvider;

import contexts.ContextChecks;

import viewmodels.ViewModelFactories;

public abstract class SplashFragmentBase<VB extends ViewBinding> extends ViewBindingFragment<VB> implements ComponentProvider {
   private ContextWrapper contextWrapper;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;
   private boolean hasCheckedContext;

   /**
    * Reads super.getContext() because the overridden getContext() calls back into this method. The
    * wrapper and the stored Hilt-context flag are set only on the first call.
    */
   private void ensureContextWrapper() {
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.hasCheckedContext = ContextChecks.isHiltContext(super.getContext());
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Inflating through a clone bound to the wrapped context gives this fragment's views the
      // component-aware context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object getComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * The volatile field allows a lock-free fast path, and the recheck inside the synchronized
    * block keeps concurrent callers from creating two managers.
    */
   public final FragmentComponentManager getComponentManager() {
      if (this.componentManager == null) {
         synchronized(this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   protected FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Marking the fragment as injected before the call keeps repeated attach callbacks from
    * injecting twice. The component must implement SplashFragmentInjector or the cast throws.
    */
   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((SplashFragmentInjector)this.getComponent()).injectSplashFragment((SplashFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean attachedToSameActivity;
      // A wrapper kept from an earlier attach must resolve to this activity. Any other activity
      // fails the check, because the stored wrapper still targets the previous host.
      if (wrapper != null && FragmentComponentManager.findActivity(wrapper) != activity) {
         attachedToSameActivity = false;
      } else {
         attachedToSameActivity = true;
      }

      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.ensureContextWrapper();
      this.inject();
   }

   @Override
   public Context getContext() {
      Context context;
      // Null only when there is no base context and the stored flag is false; in every other case
      // the wrapper is returned, and it is built first if missing.
      if (super.getContext() == null && !this.hasCheckedContext) {
         context = null;
      } else {
         this.ensureContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }
}
