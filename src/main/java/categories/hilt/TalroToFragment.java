/*
 * Base binding fragment that wires in Hilt. On attach it wraps the host context once, lazily
 * builds a FragmentComponentManager, and injects itself a single time through
 * CreateCategoryFragmentInjector. The wrapped context is also used for layout inflation and
 * returned from getContext. The view-model factory is routed through Hilt's fragment factory.
 * Injection treats this fragment as a CreateCategoryDialogFragment.
 */
package categories.hilt;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.ui.base.BaseBindingFragment;

import com.norsavan.affirmations.ui.categories.dialog.createCategory.CreateCategoryDialogFragment;

import compat.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.ComponentProvider;

public abstract class TalroToFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements ComponentProvider {
    /**
     * Guards only the lazy creation of componentManager.
     */
    private final Object componentLock;
    private volatile FragmentComponentManager componentManager;
    /**
     * Both onAttach overloads call injectMembers, so this flag keeps injection to a single run per
     * instance.
     */
    private boolean injectionDone;
    private ContextWrapper contextWrapper;
    /**
     * Records whether the unwrapped context was a Hilt context; getContext uses it to decide
     * whether to return null.
     */
    private boolean generatedContextFlag;

    {
        componentLock = new Object();
        injectionDone = false;
    }

    private void initContext() {
        // Created once, so later attaches reuse the first wrapper.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            generatedContextFlag = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapped context so that views inflated from it see the
        // fragment's component.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the volatile field lets the unlocked read skip the lock once the
        // manager exists.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectMembers() {
        if (!this.injectionDone) {
            this.injectionDone = true;
            ((CreateCategoryFragmentInjector) getComponent())
                    .inject((CreateCategoryDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws if the fragment is re-attached to a different activity than the one its wrapper
        // was built for.
        Preconditions.checkState(this.contextWrapper == null || FragmentComponentManager.findActivity(this.contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContext();
        injectMembers();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContext();
        injectMembers();
    }

    // Returns the wrapped component context once the fragment has a context.
    @Override
    public Context getContext() {
        // Before attach, super.getContext() is null, and null is returned unless the Hilt-context
        // flag was set earlier.
        if (super.getContext() == null && !generatedContextFlag) {
            return null;
        }
        initContext();
        return contextWrapper;
    }
}
