/*
 * Hilt base for the category-empty dialog fragment. It wraps the fragment's context and inflater
 * in a component-aware context, builds one FragmentComponentManager lazily, and injects the
 * fragment's members on the first attach. Both onAttach overloads call ensureComponentContext
 * before injectOnce, so the wrapper exists before the component is requested.
 */
package bb;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norsavan.affirmations.ui.categories.dialog.CategoryEmptyDialogFragment;

import app.di.hilt.ComponentProvider;
import app.di.viewmodel.ViewModelFactories;
import app.ui.base.BaseBindingFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.util.ContextChecks;

public abstract class CategoryEmptyDialogFragmentBase<T extends ViewBinding> extends BaseBindingFragment<T> implements ComponentProvider {
    private ContextWrapper contextWrapper;
    /**
     * Set together with contextWrapper. It lets getContext keep returning the wrapper after
     * super.getContext() becomes null.
     */
    private boolean contextFlag;
    /**
     * Volatile, so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void ensureComponentContext() {
        if (contextWrapper == null) {
            // Built only once. Later attaches reuse this wrapper, which is why onAttach(Activity)
            // checks that it still belongs to the same activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFlag = ContextChecks.isHiltContext(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context that wraps this fragment, not
        // the plain host context.
        return superInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superInflater, this));
    }

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.wrap(this, super.getDefaultViewModelProviderFactory());
    }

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

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before inject runs, so a re-entrant call during injection returns
            // without injecting a second time.
            injected = true;
            CategoryEmptyDialogComponent component = (CategoryEmptyDialogComponent) getComponent();
            CategoryEmptyDialogFragment owner = (CategoryEmptyDialogFragment) UnsafeCasts.unsafeCast(this);
            component.inject(owner);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails when a later attach reaches a different activity than the existing wrapper.
        // Members injected on the first attach would still come from the old one.
        Preconditions.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        injectOnce();
    }

    @Override
    public Context getContext() {
        // When the fragment is detached and the flag is false, this returns null like a plain
        // fragment. Otherwise it returns the wrapper, building it first if needed.
        if (super.getContext() == null && !contextFlag) {
            return null;
        }
        ensureComponentContext();
        return contextWrapper;
    }
}
