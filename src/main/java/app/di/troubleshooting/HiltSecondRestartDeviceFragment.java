/*
 * Base class wiring the second restart device troubleshooting fragment into a Hilt fragment
 * component. The first attach wraps the host context and injects through a
 * FragmentComponentManager that is built on the first request and cached. The generated component
 * is cast to SecondRestartDeviceInjector and injects this object as a SecondRestartDeviceFragment.
 * getContext and onGetLayoutInflater return contexts carrying this fragment, so code and inflated
 * views share one component. Injection runs once per instance, and a different activity on
 * reattach is refused.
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
import com.norsavan.affirmations.ui.troubleshooting.items.SecondRestartDeviceFragment;

import contextfix.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import viewmodels.ViewModelFactories;

/**
 * Fragment that can be injected by Hilt.
 */
public abstract class HiltSecondRestartDeviceFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements ComponentProvider { // app.di.troubleshooting.HiltSecondRestartDeviceFragment
    /**
     * Made once from the host context by ensureContext. It serves as both the fragment's returned
     * context and the record of which activity it was first attached to.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManagerCache;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Captured with the wrapper. While it is false, getContext reports null whenever the host
     * context is null.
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
        // The inflater is cloned with a wrapper of itself and this fragment, so inflated views get
        // that wrapper instead of the plain host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManagerCache == null) {
            // Only reached while the manager is null. The inner check makes sure that racing
            // callers still end up sharing one manager.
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
        // The default factory and this fragment go to ViewModelFactories.forFragment, and its
        // result is used for this fragment's view models.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before the component is asked to inject, so repeat onAttach calls, and a retry
            // after a thrown injection, do nothing.
            injected = true;
            ((SecondRestartDeviceInjector) getComponent()).inject((SecondRestartDeviceFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Passes when no wrapper exists yet, or when the wrapper's activity matches. A kept
        // instance attached to a new activity fails with this message.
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
