/*
 * Base fragment that sets up dependency injection for OnboardingReminderFragment. It builds a
 * component manager lazily, wraps the host context so that lookups reach the fragment's component,
 * and injects members on the first attach. Both onAttach overloads call ensureComponentContext
 * before inject, so the wrapper exists before injection runs. getContext, the layout inflater and
 * the view-model factory all go through this same component state.
 */
package app.onboarding.animation;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.hilt.b_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import com.norsavan.affirmations.ui.ViewBindingFragment;

public abstract class OnboardingTalroToFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements b_2 {
    /**
     * Wrapper around the host context, built on first need; it is kept for the fragment's life and
     * checked against later attaches.
     */
    private ContextWrapper componentContext;
    private boolean fragmentContextFixDisabled;
    /**
     * Volatile so that a manager set on one thread is fully visible to others reading it without
     * the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Makes injection run once per instance, even if onAttach is called again.
     */
    private boolean injected = false;

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component call, so a repeated or reentrant call returns
            // at once.
            this.injected = true;
            ((OnboardingReminderEntryPoint) generatedComponent()).inject((OnboardingReminderFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Inflated views get a context tied to this fragment's component rather than the plain
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked creation: once the field is set, callers skip the lock, and the second null
     * check inside the lock stops two threads from each building a manager.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // The flag is read once, together with the wrapper, so it holds for every later
            // getContext call.
            this.fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If an earlier attach already built a wrapper, its activity must be this same one;
        // otherwise the state check fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Before the first attach the flag is still false, so a missing host context gives null.
        // The flag can only be true once the wrapper exists, so the cached wrapper is then
        // returned even without a host context.
        if (super.getContext() == null && !this.fragmentContextFixDisabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped so that view models are created through the injection
        // framework.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
