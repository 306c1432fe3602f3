/*
 * Base fragment that adds Hilt injection to a view-binding fragment. Attaching creates a context
 * wrapper tied to this fragment and then injects once through a generated component that a
 * FragmentComponentManager builds lazily. Inflation, getContext and the default ViewModel factory
 * all go through Hilt, so views and view models share that component. Injection casts this
 * instance to OnboardingOpeningFragment, so any other subclass fails the cast.
 */
package app.onboarding;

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

import com.norsavan.affirmations.ui.ViewBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class HiltViewBindingFragment<VB extends ViewBinding>  extends ViewBindingFragment<VB> implements ComponentProvider {
    /**
     * Assigned at most once by getComponentManager; volatile so the lock-free null check sees a
     * completely constructed manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Created on the first attach and kept afterwards; later attaches and getContext calls all
     * reuse it.
     */
    private ContextWrapper contextWrapper;

    /**
     * Taken from the same base context as the wrapper; getContext checks it whenever the base
     * context is null.
     */
    private boolean hiltContextValid;

    /**
     * Both onAttach overrides call injectIfNecessary; this flag makes only the first of those
     * calls inject.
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

        // Clones the parent inflater with a Hilt wrapper, so views inflated here resolve this
        // fragment's component.
        return parentInflater.cloneInContext(FragmentComponentManager.createContextWrapper(parentInflater, this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt supplies view models from this fragment's component and keeps the base factory as
        // its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Double-checked locking: the first caller builds the manager under componentLock, and later
     * callers just read the volatile field.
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
     * Overridable hook that getComponentManager invokes at most once for each fragment.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Setting the flag first means a failed inject is not attempted again on a later
            // attach.
            injected = true;
            ((ViewBindingFragmentInjector) getComponent()).inject(UnsafeCasts.<OnboardingOpeningFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;

        // Any existing wrapper must come from this same activity, because ensureContextWrapper
        // never replaces it.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        ensureContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Repeats the Activity overload's steps, minus the activity check.
        ensureContextWrapper();
        injectIfNecessary();
    }

    // Before attachment there is no wrapped context to hand out unless the check allows it.
    @Override
    public Context getContext() {
        // With a non-null base context, the cached wrapper is returned rather than the base
        // context.
        if (super.getContext() == null && !this.hiltContextValid) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }
}
