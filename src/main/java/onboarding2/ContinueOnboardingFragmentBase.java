package onboarding2;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norsavan.affirmations.ui.onboarding.dialog.ContinueOnboardingDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.ComponentProvider;

import compat.ContextChecks;

import viewmodel.ViewModelFactories;

/**
 * Base class for {@link ContinueOnboardingDialogFragment} that wraps its context for the fragment
 * component and injects the fragment once it is attached.
 */
public abstract class ContinueOnboardingFragmentBase<T extends ViewBinding> extends BaseBindingFragment<T>
        implements ComponentProvider
{
    /**
     * Context wrapper created for this fragment's component.
     */
    private ContextWrapper componentContext;

    /**
     * When set, {@link #w()} returns the wrapped context even if the base context is null.
     */
    private boolean contextSet;

    /**
     * Volatile so that the unlocked first check in getComponentManager sees a fully constructed
     * manager.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Guards injectIfNeeded, which both t0 and s0 call; only the first caller injects.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Context context)
    {
        // The superclass must run first so super.getContext() is available when initContext builds the
        // wrapper.
        super.onAttach(context);
        initContext();
        injectIfNeeded();
    }

    /**
     * Returns the wrapped context, or null while the fragment has no base context.
     */
    @Override
    public Context getContext()
    {
        // With no base context, null is returned unless contextSet was recorded when the wrapper
        // was built.
        if (super.getContext() == null && !contextSet)
        {
            return null;
        }
        initContext();
        return componentContext;
    }

    private void initContext()
    {
        if (componentContext == null)
        {
            // Runs only while componentContext is null; the first wrapper is kept for the
            // fragment's lifetime.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextSet = ContextChecks.isContextFixDisabled(super.getContext());
        }
    }

    /**
     * Clones the inherited layout inflater with the component's wrapped context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
    {
        LayoutInflater inflaterSuper = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inherited inflater afresh instead of reusing componentContext.
        return inflaterSuper.cloneInContext(FragmentComponentManager.createContextWrapper(inflaterSuper, this));
    }

    @Override
    public final Object getComponent()
    {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
    {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager()
    {
        // The lock is taken only while the manager is unset; the second check stops a duplicate
        // createComponentManager call.
        if (componentManager == null)
        {
            synchronized (componentLock)
            {
                if (componentManager == null)
                {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the component manager. This method can be overridden.
     */
    protected FragmentComponentManager createComponentManager()
    {
        return new FragmentComponentManager(this);
    }

    protected void injectIfNeeded()
    {
        if (!injected)
        {
            // Marked before the component is used, so an exception or re-entry never injects
            // twice.
            injected = true;
            ContinueOnboardingDialogFragment fragment = (ContinueOnboardingDialogFragment) UnsafeCasts.unsafeCast(this);
            ((ContinueOnboardingInjector) getComponent()).injectFragment(fragment);
        }
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // The fragment must not be attached again to a different activity
        ContextWrapper wrapper = componentContext;
        // An earlier wrapper must belong to this same activity; a first attach has no wrapper and
        // passes.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        // The wrapper exists only after the check, so the check compares against the previous
        // attach.
        initContext();
        injectIfNeeded();
    }
}
