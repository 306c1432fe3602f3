/*
 * Base fragment that connects a SelectTheIssueFragment to a Hilt component. On attach, it wraps
 * the host context in a component-aware wrapper and then injects the fragment once, through the
 * component cast to SelectTheIssueFragmentInjector. The component manager is built lazily under a
 * lock and shared by getComponent and inject. getContext and the layout inflater both hand out
 * component-aware contexts, so inflated views and callers see the wrapper rather than the raw host
 * context.
 */
package app.di.troubleshooting;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norsavan.affirmations.ui.ViewBindingFragment;
import com.norsavan.affirmations.ui.troubleshooting.items.SelectTheIssueFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodels.ViewModelFactories;
import contextflags.ContextChecks;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.ComponentProvider;

public abstract class SelectTheIssueInjectableFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements ComponentProvider {
    /**
     * Made once from the host context and then reused by getContext; onAttach(Activity) checks
     * that it still belongs to the attaching activity.
     */
    private ContextWrapper contextWrapper;
    /**
     * Recorded together with the wrapper; it lets getContext keep returning the wrapper after the
     * host context is gone.
     */
    private boolean isGeneratedContext;
    /**
     * Volatile so the double-checked lock in getComponentManager publishes a fully built manager
     * to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    /**
     * Guards inject, so a second attach or a call from the other onAttach overload does not inject
     * twice.
     */
    private boolean injected = false;

    // Creates the component context wrapper once, on first use.
    private void initializeContext() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isGeneratedContext = ContextChecks.isGeneratedContext(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        final LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
        // Each inflation gets a fresh wrapper around the original inflater, so views inflated here
        // resolve against the component.
        return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
    }


    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check skips the lock once the manager exists; the second check stops two
        // racing threads from building two managers.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Subclasses can supply a different manager; it is called at most once per fragment, under the
     * lock.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!injected) {
            // The flag is set before injection runs, so an injection that throws is not retried on
            // a later attach.
            injected = true;
            ((SelectTheIssueFragmentInjector) getComponent()).injectSelectTheIssueFragment((SelectTheIssueFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapperContext = contextWrapper;
        // Passes on first attach when no wrapper exists; a later attach to a different activity
        // fails here instead of reusing a wrapper bound to the old one.
        Preconditions.checkState(
                wrapperContext == null
                        || FragmentComponentManager.findActivity(wrapperContext) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments "
                        + "should not be retained.");
        initializeContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeContext();
        inject();
    }

    @Override
    public Context getContext() {
        // Without a host context, the wrapper is only returned when the context flag is set.
        if (super.getContext() == null && !isGeneratedContext) {
            // With no host context and no generated-context flag, no wrapper is created and
            // callers get null.
            return null;
        }
        initializeContext();
        return contextWrapper;
    }
}
