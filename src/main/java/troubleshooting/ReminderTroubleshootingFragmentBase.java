/*
 * Connects a view-binding fragment to Hilt's fragment component and injects it once. Attaching
 * wraps the host context in a component-aware ContextWrapper, then casts the component from e() to
 * ReminderTroubleshootingInjector to inject the ReminderTroubleshootingFragment subclass. One
 * lazily built component manager serves both injection and e(), while getContext and
 * onGetLayoutInflater hand out component-aware contexts.
 */
package troubleshooting;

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

import com.norsavan.affirmations.ui.ViewBindingFragment;
import com.norsavan.affirmations.ui.troubleshooting.ReminderTroubleshootingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.hilt.b_2;

public abstract class ReminderTroubleshootingFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<VB> implements b_2 {
    private ContextWrapper componentContext;
    /**
     * Volatile so the double-checked init in componentManager publishes a fully built manager.
     */
    private volatile FragmentComponentManager cachedComponentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled with the first wrapper; when
     * true, getContext keeps returning the wrapper after detach.
     */
    private boolean isHiltAttached;

    /**
     * Runs once; a later attach keeps the first wrapper.
     */
    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.isHiltAttached = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object e() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // The second check under componentLock stops two racing threads from each creating a
        // manager.
        if (this.cachedComponentManager == null) {
            synchronized (this.componentLock) {
                if (this.cachedComponentManager == null) {
                    this.cachedComponentManager = createComponentManager();
                }
            }
        }
        return this.cachedComponentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNeeded() {
        if (!this.injected) {
            // Flag set before injecting, so a reentrant call cannot inject twice.
            this.injected = true;
            ((ReminderTroubleshootingInjector) e()).injectFragment((ReminderTroubleshootingFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A wrapper from an earlier attach must belong to this activity, or checkState throws
        // IllegalStateException.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, minus the same-activity check.
        ensureComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // Null only when detached and the flag is false; detached with the flag true returns the
        // earlier wrapper.
        if (super.getContext() == null && !this.isHiltAttached) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }
}
