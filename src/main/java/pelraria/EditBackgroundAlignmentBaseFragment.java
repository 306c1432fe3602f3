/*
 * Base fragment that gives EditBackgroundAlignmentFragment dependency injection. It creates a
 * component manager on demand and wraps the host context, so the fragment's context and inflated
 * views resolve against its component. On the first attach, through either onAttach overload, it
 * builds the wrapper and then injects members once. The view-model factory is wrapped to draw on
 * the same component.
 */
package pelraria;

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
import com.norsavan.affirmations.ui.editBackground.items.pelraRia.EditBackgroundAlignmentFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.b_2;

public abstract class EditBackgroundAlignmentBaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements b_2 {
    /**
     * Built from the host context on first use and then reused; a later attach to a different
     * activity is detected through it.
     */
    private ContextWrapper componentContext;
    private boolean fragmentContextFixDisabled;
    /**
     * Volatile so the fast path in getComponentManager can read it without taking the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Injection happens once per instance; this flag records that it has happened.
     */
    private boolean injected = false;

    protected void inject() {
        if (!this.injected) {
            // The flag is set before injecting, so a nested or repeated call skips injection.
            this.injected = true;
            ((EditBackgroundAlignmentEntryPoint) generatedComponent()).inject((EditBackgroundAlignmentFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the component-aware context instead of the bare
        // host context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Double-checked locking: outside the lock a set manager is returned at once, and inside the
     * lock a second check keeps a racing thread from replacing it.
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

    /**
     * Overridable factory for the manager; getComponentManager calls it no more than once per
     * instance.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read together with the wrapper, so the flag and the wrapper are set in one step.
            this.fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a second attach the wrapper must still lead to the same activity; otherwise the state
        // check fails with the given message.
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
        // If there is no host context and the flag is false (always so before the first attach),
        // null is returned. A true flag means the wrapper was already built, so it is returned
        // even after the host context is gone.
        if (super.getContext() == null && !this.fragmentContextFixDisabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's factory wraps the default one, so view models requested here can receive
        // injected dependencies.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
