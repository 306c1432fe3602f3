/*
 * Gives the fragment a Hilt fragment component, built lazily under a lock. It routes the
 * fragment's context, layout inflater and default view-model factory through Hilt's wrappers.
 * getContext and onGetLayoutInflater hand out contexts wrapped by FragmentComponentManager.
 */
package com.norsavan.affirmations.ui.nps;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.hilt.ComponentProvider;
import app.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import factories.ViewModelFactories;

/**
 * The Hilt base of NetPromoterScoreDialogFragment, in the form Hilt generates: it builds the
 * fragment's component, so the dialog's view model comes from the app's component. Nothing is
 * injected into the fragment itself.
 */
public abstract class NetPromoterScoreHiltDialogFragment<T extends ViewBinding> extends BaseBindingFragment<T>
        implements ComponentProvider<Object> {

    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    private ContextWrapper componentContext;

    @Override
    public Context getContext() {
        // Returns null while the fragment has no context, without creating a wrapper.
        if (super.getContext() == null) {
            return null;
        }
        if (componentContext == null) {
            // Created on the first call that has a context, then reused.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through the returned inflater get a context wrapped for this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            // Double-checked locking. The volatile field makes a manager built by one thread
            // visible to the others, and the second null check stops two threads from each
            // building one.
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }
}
