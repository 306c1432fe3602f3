/*
 * Base class that lets the battery optimization troubleshooting fragment be injected by Hilt. The
 * first attach wraps the host context and triggers injection through a FragmentComponentManager
 * that is created once, on demand, and cached. The generated component is cast to
 * BatteryOptimizationFragmentInjector and handed this object as a BatteryOptimizationFragment.
 * getContext and the cloned layout inflater both carry this fragment's wrapper, so code and
 * inflated views share the component. Injection happens once per instance, and reattaching to
 * another activity is refused.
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

import app.di.hilt.ComponentProvider;

import com.norsavan.affirmations.ui.ViewBindingFragment;
import com.norsavan.affirmations.ui.troubleshooting.items.BatteryOptimizationFragment;

import contextfix.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import viewmodels.ViewModelFactories;

/**
 * Fragment that can be injected by Hilt.
 */
public abstract class HiltBatteryOptimizationFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements ComponentProvider { // app.di.troubleshooting.HiltBatteryOptimizationFragment
    /**
     * Wrapper around the host context, made by ensureContext on first need. It is never replaced
     * afterwards, which lets onAttach compare its activity with a new one.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Recorded when the wrapper is made. While it is false, getContext reports null whenever the
     * host context is null.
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
        // The inflater is cloned with a wrapper made from the inflater and this fragment, so
        // layouts inflated here carry this fragment's context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManagerCache == null) {
            // Volatile read plus a second check under the lock: after creation no thread locks
            // again, and concurrent first calls still yield one manager.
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
        // Hands this fragment and the default factory to ViewModelFactories.forFragment; view
        // model lookups on this fragment use the returned factory.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        if (!injected) {
            // Set first, so if onAttach(Context) and onAttach(Activity) both run for one attach
            // only the first injects, and a failed injection is not repeated.
            injected = true;
            ((BatteryOptimizationFragmentInjector) getComponent()).injectBatteryOptimizationFragment((BatteryOptimizationFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet or when the wrapper's activity equals the one being
        // attached. A kept fragment reattached elsewhere fails.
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
