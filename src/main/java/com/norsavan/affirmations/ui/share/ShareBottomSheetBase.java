/*
 * Gives a bottom sheet dialog fragment a dependency component and a wrapped context, and injects
 * the fragment when it attaches. On attach, initializeComponentContext wraps the host context
 * once. injectShareDialog then asks the lazily built FragmentComponentManager for its component,
 * casts it to ShareFragmentInjector and injects this fragment. getContext, onGetLayoutInflater and
 * the view model factory all hand out wrapped versions, so views and view models created for the
 * fragment see the component.
 */
package com.norsavan.affirmations.ui.share;

import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import hilt.Casts;
import app.di.hilt.ComponentProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import factories.ViewModelFactories;

import fragments.ContextChecks;

public abstract class ShareBottomSheetBase extends BottomSheetDialogFragment implements ComponentProvider {

    /**
     * Package-private constructors keep subclasses inside this package.
     */
    ShareBottomSheetBase() {
        super();
    }

    /**
     * Passes the layout resource up so the fragment inflates it as its content view.
     */
    ShareBottomSheetBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Returns the component context, or null if the fragment is not attached.
     */
    @Override
    public Context getContext() {
        // contextCheckDisabled stays false until the wrapper is first built, so before the first
        // attach this returns null when there is no host context.
        if (super.getContext() == null && !contextCheckDisabled) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    /**
     * Built once from the host context and kept for the fragment's life; onAttach(Activity)
     * compares its activity with the new one.
     */
    private ContextWrapper componentContext;

    /**
     * Read from the host context at the moment the wrapper is built, and not changed after that.
     */
    private boolean contextCheckDisabled;

    /**
     * Creates the component context if it has not already been created.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            // Uses super.getContext() because this class's getContext calls back into this method
            // and would recurse.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextCheckDisabled = ContextChecks.isContextCheckDisabled(super.getContext());
        }
    }

    /**
     * Returns an inflater bound to the component context.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The clone carries a wrapped context, so views inflated for this fragment get the
        // component context rather than the plain host one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * volatile so the unlocked read in getComponentManager sees a fully built manager created on
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    @Override
    public final Object getComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner check stops two threads from each creating one.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates a new component manager {@link FragmentComponentManager}.
     */
    protected FragmentComponentManager createComponentManager() {
        // Subclasses may override this to supply another manager; getComponentManager calls it at
        // most once per instance.
        return new FragmentComponentManager(this);
    }


    /**
     * Attaches to an activity and injects the dialog; the fragment must not be re-attached to a different activity.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Throws IllegalStateException if an earlier attach built the wrapper for a different
        // activity, because the cached wrapper would still point at the old one.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // Builds the wrapper on the first attach only; later attaches keep the existing one.
        initializeComponentContext();
        injectShareDialog();
    }

    /**
     * Attaches to a context and injects the dialog.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        injectShareDialog();
    }

    protected void injectShareDialog() {
        // The flag limits injection to once per instance, even if both onAttach overloads run for
        // one attach or the fragment attaches again.
        if (!injected) {
            injected = true;
            ((ShareFragmentInjector) getComponent()).injectShareDialogFragment(Casts.cast(this));
        }
    }

    /**
     * Set before the inject call, so a failed injection is not retried on a later attach.
     */
    private boolean injected = false;
}
