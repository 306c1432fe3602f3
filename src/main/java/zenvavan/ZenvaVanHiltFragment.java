/*
 * Sets up Hilt injection by hand for EditBackgroundTextColorFragment. On attach it builds a
 * context wrapper tied to this fragment's component. It then injects once by casting the generated
 * component to EditBackgroundTextColorInjector and itself to the fragment type. Inflaters and the
 * default view-model factory are wrapped so views and view models resolve through the same lazily
 * created component.
 */
package zenvavan;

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
import com.norsavan.affirmations.ui.editBackground.items.editColor.EditBackgroundTextColorFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.b_2;

public abstract class ZenvaVanHiltFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements b_2 {
    /**
     * Built on first attach and never cleared. getContext returns it, and onAttach(Activity) uses
     * it to reject reattaching to a different activity.
     */
    private ContextWrapper contextWrapper;
    private volatile FragmentComponentManager componentManager;
    /**
     * Set from Hilt's FragmentGetContextFix flag. When true, getContext keeps returning the
     * wrapper even after the base context is gone.
     */
    private boolean contextGiven;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextGiven = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a fragment-scoped wrapper so views inflated through it
        // look up dependencies in this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        return getComponentManager().generatedComponent();
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    protected void injectFragment() {
        // Both onAttach overloads call this, and the flag limits injection to the first call.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((EditBackgroundTextColorInjector) e()).inject((EditBackgroundTextColorFragment) UnsafeCasts.unsafeCast(this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws IllegalStateException when a wrapper from an earlier attach belongs to a
        // different activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectFragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectFragment();
    }

    @Override
    public Context getContext() {
        // Before attach, with the flag unset, this returns null as a plain fragment would.
        if (super.getContext() == null && !this.contextGiven) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking. The volatile field lets the unlocked check see a manager
        // published by another thread, and the second check inside the lock stops two threads from
        // each creating one.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
