/*
 * Base fragment for SimplifiedReminderFragment that connects it to its dependency-injection
 * component. A lazily built component manager supplies the component. The host context is wrapped
 * once, so getContext and inflated views resolve through that component. Each onAttach overload
 * first ensures the wrapper and then injects members at most once, and the view-model factory is
 * wrapped to use the same component.
 */
package app.onboarding.animation;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norsavan.affirmations.ui.ViewBindingFragment;
import com.norsavan.affirmations.ui.onboarding.items.reminder.SimplifiedReminderFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.b_2;

public abstract class SimplifiedReminderBaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> implements b_2 {
    /**
     * Cached wrapper of the host context; created once, then returned by getContext and used to
     * check that later attaches use the same activity.
     */
    private ContextWrapper componentContext;
    private boolean fragmentContextFixDisabled;
    /**
     * Volatile so the unlocked read in getComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * True after the first injection; later inject calls do nothing.
     */
    private boolean injected = false;

    protected void inject() {
        if (!this.injected) {
            // The flag is set before calling into the component, so reentry during injection
            // cannot inject twice.
            this.injected = true;
            ((SimplifiedReminderEntryPoint) generatedComponent()).inject((SimplifiedReminderFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component-aware context, so views it creates can reach the
        // fragment's bindings.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    /**
     * Lazy double-checked initialisation: threads that find the manager already set skip the lock,
     * and the inner null check means only one manager is ever stored.
     */
    public final FragmentComponentManager getComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Protected so a subclass can supply a different manager; it is called at most once, through
     * getComponentManager.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Captured at the same moment as the wrapper, so getContext knows whether to keep
            // returning it once the host context is gone.
            this.fragmentContextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a repeat attach the stored wrapper must lead back to the same activity; a different
        // activity fails the check.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        inject();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag still false (its value before the first attach), null
        // is returned. Otherwise the wrapper is returned, and it already exists whenever the flag
        // is true.
        if (super.getContext() == null && !this.fragmentContextFixDisabled) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The fragment's default view-model factory is passed through the injection framework, so
        // injected view models can be built.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
