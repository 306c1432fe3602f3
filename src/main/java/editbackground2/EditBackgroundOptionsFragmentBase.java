/*
 * Connects a ViewBinding fragment to a dependency-injection component. On attach it builds a
 * component-aware ContextWrapper around the host context, then injects the concrete fragment once,
 * using the component from a lazily created FragmentComponentManager. getContext and the layout
 * inflater hand out that wrapper, and the default ViewModel factory is routed through
 * DefaultViewModelFactories.
 */
package editbackground2;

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
import com.norsavan.affirmations.ui.editBackground.items.EditBackgroundOptionsFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Subclasses must be EditBackgroundOptionsFragment, because inject casts to it without a check.
 */
public abstract class EditBackgroundOptionsFragmentBase<VB extends androidx.viewbinding.ViewBinding> extends ViewBindingFragment<VB> implements mf.b_2 {
    private ContextWrapper componentContext;
    private boolean disableGetContext;
    /**
     * Volatile so that the double-checked creation in componentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps injection to one run even when onAttach is called repeatedly or both overloads run.
     */
    private boolean injected = false;

    private void initContextIfNeeded() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set only when the wrapper is first built, so it stays false until then.
            this.disableGetContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // Cloning with a wrapper gives views inflated by this fragment the component-aware
        // context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        return componentManager().generatedComponent();
    }

    /**
     * Builds the manager at most once; the re-check inside the lock stops racing threads from each
     * creating one.
     */
    public final FragmentComponentManager componentManager() {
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
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void inject() {
        if (!this.injected) {
            this.injected = true;
            ((EditBackgroundOptionsInjector) e()).injectFragment((EditBackgroundOptionsFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Throws IllegalStateException if the fragment is attached again to a different activity
        // than the one its wrapper was built on.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextIfNeeded();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextIfNeeded();
        inject();
    }

    @Override
    public Context getContext() {
        // A null superclass context yields null unless the flag is true, in which case the cached
        // wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContext) {
            return null;
        }
        initContextIfNeeded();
        return this.componentContext;
    }
}
