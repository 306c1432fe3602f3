/*
 * Base fragment that wires ScreenModeFragment into dependency injection. A component manager is
 * created lazily, and a single wrapper of the host context makes getContext and the layout
 * inflater resolve through the fragment's component. Each onAttach overload builds that wrapper
 * and then injects members, which happens once per instance. The default view-model factory is
 * routed through the same injection setup.
 */
package screenmode;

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

import com.norsavan.affirmations.ui.ViewBindingFragment;
import com.norsavan.affirmations.ui.settings.screen.ScreenModeFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.b_2;

public abstract class ScreenModeBaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements b_2 {
    /**
     * Host-context wrapper made once and kept; getContext returns it, and a repeat attach must
     * match its activity.
     */
    private ContextWrapper componentContext;
    private boolean fragmentContextFixDisabled;
    /**
     * Volatile, so a manager published by one thread is seen whole by another thread reading
     * without the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Records that injection has run, so later attaches skip it.
     */
    private boolean injected = false;

    protected void inject() {
        if (!this.injected) {
            // The flag is set before the component is called, which blocks a second injection
            // during a reentrant call.
            this.injected = true;
            ((ScreenModeEntryPoint) generatedComponent()).inject((ScreenModeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with the wrapped context lets inflated views resolve dependencies through this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazily creates the manager with double-checked locking: there is no lock once it exists, and
     * the inner check ensures only one instance is ever assigned.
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
        // A subclass may override this; getComponentManager calls it at most once.
        return new FragmentComponentManager(this);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Evaluated only alongside creating the wrapper, so it stays fixed for the fragment's
            // life.
            this.fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // The stored wrapper from an earlier attach has to belong to the same activity; a
        // different activity fails the check.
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
        // Before any attach the flag is false, so with no host context the result is null. Once
        // the flag is true the wrapper is already set and is returned even without a host context.
        if (super.getContext() == null && !this.fragmentContextFixDisabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default factory is wrapped by the framework, so view models for this fragment can be
        // injected.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
