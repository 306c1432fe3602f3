/*
 * Hilt base for the select-category fragment. On attach it wraps the host context and then injects
 * the fragment once through a lazily created fragment component. getContext and the layout
 * inflater both hand out the component-aware wrapper. The default view-model factory is routed
 * through ViewModelFactories.
 */
package sc;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norsavan.affirmations.ui.ViewBindingFragment;

import com.norsavan.affirmations.ui.quote.create.category.SelectCategoryFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.ComponentProvider;

import contexts.ContextChecks;

import viewmodels.ViewModelFactories;

public abstract class SelectCategoryFragmentBase<VB extends ViewBinding> extends ViewBindingFragment<VB> implements ComponentProvider {
   private ContextWrapper contextWrapper;
   private volatile FragmentComponentManager componentManager;
   private final Object componentLock = new Object();
   private boolean injected = false;
   private boolean hasCheckedContext;

   /**
    * Builds the wrapper only once, from super.getContext() rather than the overridden
    * getContext(), which would call back into this method. The Hilt-context check is stored for
    * getContext.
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
      // Cloning the inflater with a wrapped context means views this fragment inflates receive the
      // component-aware context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object getComponent() {
      return this.getComponentManager().generatedComponent();
   }

   /**
    * Double-checked locking: the volatile read lets later calls skip the lock, and the second null
    * check under the lock stops two threads from each creating a manager.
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
      return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      // The flag is set before injecting, so a second attach callback does not inject again. The
      // cast fails if the component does not implement SelectCategoryFragmentInjector.
      if (!this.injected) {
         this.injected = true;
         ((SelectCategoryFragmentInjector)this.getComponent()).injectSelectCategoryFragment((SelectCategoryFragment)UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      boolean attachedToSameActivity;
      // A wrapper left from an earlier attach must point at this same activity. A different
      // activity fails the state check, because the stored wrapper would still refer to the old
      // one.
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
      // Returns null only when the fragment has no base context and the stored Hilt-context flag
      // is false; otherwise it returns the wrapper, creating it if needed.
      if (super.getContext() == null && !this.hasCheckedContext) {
         context = null;
      } else {
         this.ensureContextWrapper();
         context = this.contextWrapper;
      }

      return context;
   }
}
