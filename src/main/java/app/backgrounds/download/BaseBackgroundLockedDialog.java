/*
 * Adds Hilt field injection to BackgroundLockedDialog on top of BaseBindingFragment. On either
 * onAttach, the first attached context is wrapped once by FragmentComponentManager. The component
 * returned by e() is then cast to BackgroundLockedDialogEntryPoint and injects this instance a
 * single time. e() relies on a lazily built component manager, and the ViewModel factory override
 * runs through DefaultViewModelFactories for this fragment. Every concrete subclass must be a
 * BackgroundLockedDialog, because injection casts this to that type.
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

import com.norsavan.affirmations.ui.backgrounds.select.BackgroundLockedDialog;

import app.ui.base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.b_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseBackgroundLockedDialog<T extends ViewBinding> extends BaseBindingFragment<T> implements b_2 {
    /**
     * Read without the lock first, so it is volatile, which lets other threads see a fully built
     * instance.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock;

    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled from the first wrap; when true,
     * getContext keeps returning the wrapper after detach.
     */
    private boolean isHiltContext;
    /**
     * Set before the injection call and never reset, so later onAttach calls skip injection.
     */
    private boolean injected;
    private ContextWrapper contextWrapper;

    public BaseBackgroundLockedDialog() {
        componentLock = new Object();
        injected = false;
    }

    private void initContextWrapper() {
        // Only the first context seen is wrapped, and later attaches reuse it, which is why
        // onAttach(Activity) checks that the activity matches.
        if (contextWrapper == null) {
            contextWrapper =
                    FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return baseLayoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseLayoutInflater, /* fragment= */ this));
    }

    @Override
    public final Object e() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public Context getContext() {
        // While detached, returns null unless isHiltContext was set
        if (super.getContext() == null && !isHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                // Second check under the lock, so two threads racing past the first check still
                // build only one manager.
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

    protected void injectIfNecessary() {
        if (!injected) {
            injected = true;
            ((BackgroundLockedDialogEntryPoint) e()).injectDialog(
                    (BackgroundLockedDialog) UnsafeCasts.unsafeCast(this)
            );
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException when the fragment is re-attached to an activity other than
        // the one the existing wrapper came from.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments"
                        + " should not be retained.");
        initContextWrapper();
        injectIfNecessary();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNecessary();
    }
}
