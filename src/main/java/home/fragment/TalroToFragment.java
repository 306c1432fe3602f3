/*
 * Base fragment that ties a view-binding fragment to a Hilt fragment component. It builds the
 * component manager lazily and wraps the fragment's context and layout inflater so lookups go
 * through that component. On attach it injects the fragment as a ReminderFragment. Both onAttach
 * overloads run initializeContext and then inject, and the injected flag limits injection to once
 * per instance. getContext returns the wrapper rather than the host context, creating it on first
 * use.
 */
package home.fragment;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.hilt.ComponentProvider;

import com.norsavan.affirmations.ui.ViewBindingFragment;
import com.norsavan.affirmations.ui.reminders.reminder.ReminderFragment;

import contextfix.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodels.ViewModelFactories;

public abstract class TalroToFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements ComponentProvider {
   private boolean disableGetContext;
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   /**
    * Set before the component call in inject, so an exception thrown there leaves it true and
    * later attaches do not retry.
    */
   private boolean injected = false;
   private ContextWrapper contextWrapper;

   private void initializeContext() {
      // The wrapper is built once and kept for the fragment's life; the state check in
      // onAttach(Activity) requires every later attach to come from the same activity.
      if (this.contextWrapper == null) {
         this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContext = ContextChecks.isGetContextFixDisabled(super.getContext());
      }

   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   @Override
   public final Object getComponent() {
      return this.getComponentManager().generatedComponent();
   }

   public final FragmentComponentManager getComponentManager() {
      // Double-checked locking: the volatile field lets the unlocked read see a fully built
      // manager, and the lock stops two threads from each creating one.
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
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
      // Wraps the default factory with ViewModelFactories.forFragment, so view models requested
      // without an explicit factory go through it.
      return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
   }

   protected void inject() {
      if (!this.injected) {
         this.injected = true;
         ((ReminderFragmentInjector)this.getComponent()).injectReminderFragment((ReminderFragment) UnsafeCasts.unsafeCast(this));
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrapper = this.contextWrapper;
      Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeContext();
      this.inject();
   }

   @Override
   public Context getContext() {
      // Returns null when super.getContext() is null, unless initializeContext set disableGetContext.
      if (super.getContext() == null && !this.disableGetContext) {
         return null;
      } else {
         this.initializeContext();
         return this.contextWrapper;
      }
   }
}
