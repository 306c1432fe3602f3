/*
 * Adds Hilt injection to EditBackgroundTextSizeFragment on top of ViewBindingFragment. onAttach
 * fixes a context wrapper from the first attached context and then injects once. Injection casts
 * the component from e() to EditBackgroundTextSizeFragmentEntryPoint and passes this, cast to the
 * concrete fragment. The component manager behind e() is created lazily under a lock. The inflater
 * and default ViewModel factory are both wrapped so that inflated views and view models are tied
 * to this fragment.
 */
package app.hilt.editbackground;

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
import com.norsavan.affirmations.ui.editBackground.items.editTextSize.EditBackgroundTextSizeFragment;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.b_2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class BaseEditBackgroundTextSizeFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements b_2 {
    private volatile FragmentComponentManager componentManager;
    private final Object componentLock;
    /**
     * Bound to the first attached context and kept for the fragment's lifetime; getContext hands
     * out this wrapper rather than the raw context.
     */
    private ContextWrapper contextWrapper;
    private boolean injected;
    /**
     * Holds FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext still
     * returns the wrapper after super.getContext() turns null.
     */
    private boolean isHiltContext;

    public BaseEditBackgroundTextSizeFragment() {
        componentLock = new Object();
        injected = false;
    }

    private void initContextWrapper() {
        // Guard means the flag and wrapper are computed once; a later onAttach with a new context
        // keeps the old wrapper.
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

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            // Double-checked locking on componentLock, together with the volatile field, yields
            // one manager per fragment even under concurrent first calls.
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
        // Passes the framework default factory to DefaultViewModelFactories, which wraps it with
        // Hilt's view model lookup for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectIfNecessary() {
        if (!injected) {
            // Set first and never cleared, so repeated onAttach calls inject at most once.
            injected = true;
            EditBackgroundTextSizeFragmentEntryPoint generatedComponent = (EditBackgroundTextSizeFragmentEntryPoint) e();
            // UnsafeCasts.unsafeCast only silences the generic check; the explicit cast to
            // EditBackgroundTextSizeFragment still throws if this is another subclass.
            generatedComponent.injectFragment((EditBackgroundTextSizeFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails with IllegalStateException when the activity differs from the one the existing
        // wrapper was built from.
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
