/*
 * Base fragment that wires Hilt injection into a view-binding fragment. On attach it builds a
 * context wrapper bound to this fragment, then injects once through a generated component that a
 * FragmentComponentManager creates lazily. Layout inflation, getContext and the default ViewModel
 * factory all route through Hilt, so views and view models see the same component. Injection
 * treats this instance as an EditBackgroundOptionSavedDialogFragment, so the cast fails for any
 * other subclass.
 */
package app.editbackground.injection;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.internal.UnsafeCasts;
import app.di.hilt.ComponentProvider;
import app.ui.base.BaseBindingFragment;

import com.norsavan.affirmations.ui.editBackground.items.dialog.EditBackgroundOptionSavedDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class EditBackgroundOptionSavedHiltFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements ComponentProvider {
    /**
     * Created at most once by getComponentManager; volatile so the unlocked first null check sees
     * a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Built on the first attach and never rebuilt, so every later attach and getContext call
     * reuses it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Recorded from the same base context as the wrapper; getContext reads it when the base
     * context is null.
     */
    private boolean hiltContextValid;

    /**
     * Both onAttach overrides call injectIfNecessary, and this flag lets only the first call
     * inject.
     */
    private boolean injected = false;

    private void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hiltContextValid = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstance) {
        LayoutInflater parentInflater = super.onGetLayoutInflater(savedInstance);
        // Clones the parent inflater around a Hilt wrapper, so views inflated for this fragment
        // resolve its component.
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Lets Hilt supply view models from this fragment's component, with the base factory
        // passed in as the delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: only the first caller creates the manager under componentLock, and
     * later callers read the volatile field without locking.
     */
    public final FragmentComponentManager getComponentManager() {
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
     * Overridable hook that getComponentManager calls at most once per fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag flips before the inject call, so an inject that throws is not retried on a
            // later attach.
            injected = true;
            ((EditBackgroundOptionSavedInjector) getComponent()).inject(UnsafeCasts.<EditBackgroundOptionSavedDialogFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // An existing wrapper must belong to this same activity, because ensureContextWrapper
        // never replaces it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Same steps as the Activity overload, without the activity check.
        ensureContextWrapper();
        injectIfNecessary();
    }

    // Before attachment there is no wrapped context to hand out unless the check allows it.
    @Override
    public Context getContext() {
        // When a base context exists, the cached wrapper is returned, never the base context
        // itself.
        if (super.getContext() == null && !this.hiltContextValid) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
