/*
 * Adds Hilt injection to BackgroundsFragment on top of ViewBindingFragment. Each onAttach builds
 * the context wrapper once from the attached context. It then injects through the component
 * returned by e(), which is cast to BackgroundsFragmentEntryPoint, and the injected flag limits
 * this to one run per instance. e() and the inflater and ViewModel factory overrides all route
 * through FragmentComponentManager and DefaultViewModelFactories bound to this fragment.
 */
package app.backgrounds.download;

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
import com.norsavan.affirmations.ui.backgrounds.select.BackgroundsFragment;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.b_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseBackgroundsFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements b_2 {
    /**
     * Read without the lock first, so it must be volatile for other threads to see a completed
     * instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Captured once from FragmentGetContextFix on the first wrap; it decides whether getContext
     * returns the cached wrapper while detached.
     */
    private boolean isHiltContext;
    private boolean injected;
    private ContextWrapper contextWrapper;

    public BaseBackgroundsFragment() {
        componentLock = new Object();
        injected = false;
    }

    private void initContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater in a fragment-bound context, so views inflated from it can reach this
        // fragment's component.
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment= */ this));
    }

    @Override
    public final Object e() {
        return getComponentManager().generatedComponent();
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

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // The flag goes up before injecting, so a second onAttach does not inject again, even
            // if the first injection threw.
            injected = true;
            // Throws ClassCastException unless the generated component implements
            // BackgroundsFragmentEntryPoint.
            BackgroundsFragmentEntryPoint generatedComponent = (BackgroundsFragmentEntryPoint) e();
            generatedComponent.injectFragment((BackgroundsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The wrapper is built only once, so re-attaching to a different activity fails here with
        // IllegalStateException rather than keeping a stale context.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }

    // While detached, returns null unless isHiltContext was set
    @Override
    public Context getContext() {
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
