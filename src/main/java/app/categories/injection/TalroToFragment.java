/*
 * Gives a view-binding fragment its own dependency component. The component manager is created
 * lazily on first use. The fragment's context and layout inflater are wrapped so lookups reach
 * that component. On attach, the fragment is injected as a CategoriesFragment once. Either
 * onAttach overload builds the context wrapper first and then injects.
 */
package app.categories.injection;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norsavan.affirmations.ui.ViewBindingFragment;
import com.norsavan.affirmations.ui.categories.CategoriesFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.hilt.ComponentProvider;
import app.di.viewmodel.ViewModelFactories;
import app.util.ContextChecks;

public abstract class TalroToFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements ComponentProvider {
    private final Object componentLock = new Object();
    private ContextWrapper contextWrapper;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean disableGetContextFix;
    /**
     * Both onAttach overloads call injectOnce, and this flag limits injection to the first call.
     */
    private boolean injected = false;

    /**
     * Builds the wrapper and the context-fix flag only on the first call, so later attaches reuse
     * them.
     */
    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = ContextChecks.shouldDisableContextFix(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflates views through a clone bound to the wrapped context rather than the plain host
        // context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injecting; the component must implement CategoriesFragmentInjector or
     * the cast throws ClassCastException.
     */
    protected void injectOnce() {
        if (!this.injected) {
            this.injected = true;
            ((CategoriesFragmentInjector) getComponent()).inject((CategoriesFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper2 = this.contextWrapper;
        // Passes on the first attach, when no wrapper exists; after that, the activity must be the
        // one the wrapper was built from.
        Preconditions.checkState(contextWrapper2 == null || FragmentComponentManager.findActivity(contextWrapper2) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // Returns null while there is no host context, unless disableGetContextFix is set, in
        // which case the stored wrapper is returned.
        if (super.getContext() != null || this.disableGetContextFix) {
            initContextWrapper();
            return this.contextWrapper;
        }
        return null;
    }
}
