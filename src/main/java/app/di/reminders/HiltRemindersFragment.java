/*
 * Base class that ties the reminders fragment to a Hilt fragment component. Attaching wraps the
 * host context once, creates the FragmentComponentManager when first asked for, and has the
 * generated component inject the concrete RemindersFragment. getContext and onGetLayoutInflater
 * expose contexts that carry this fragment, so lookups from code and from inflated views resolve
 * to one component. The injected flag limits injection to one run per instance, and a second
 * attach to another activity fails a state check.
 */
package app.di.reminders;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.hilt.ComponentProvider;

import com.norsavan.affirmations.ui.ViewBindingFragment;
import com.norsavan.affirmations.ui.reminders.RemindersFragment;

import contextfix.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import viewmodels.ViewModelFactories;

/**
 * Fragment that can be injected by Hilt.
 */
public abstract class HiltRemindersFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements ComponentProvider { // app.di.reminders.HiltRemindersFragment
    /**
     * Created once by ensureContext from the first host context seen and kept afterwards;
     * getContext returns it instead of the raw host context.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Captured in the same step as the wrapper. If true, getContext skips the null return and
     * hands back the wrapper once the host context is null.
     */
    private boolean disableGetContext;

    private void ensureContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContext = ContextChecks.isGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a wrapper built from it and this fragment, so views
        // inflated for this fragment see that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManagerCache == null) {
            // The lock is taken only while the volatile field is still null. The recheck inside it
            // keeps two racing threads from producing two managers.
            synchronized (componentLock) {
                if (componentManagerCache == null) {
                    componentManagerCache = createComponentManager();
                }
            }
        }
        return componentManagerCache;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        if (!injected) {
            // Marked before the component call, so a repeat from the other onAttach overload, or a
            // retry after a thrown injection, does nothing.
            injected = true;
            ((RemindersFragmentInjector) getComponent()).injectRemindersFragment((RemindersFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A wrapper from an earlier attach must resolve to the same activity. Attaching a kept
        // instance to a new activity fails here.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Return null if this is called before super.onAttach().
        if (super.getContext() == null && !disableGetContext) {
            return null;
        }
        ensureContext();
        return componentContext;
    }
}
