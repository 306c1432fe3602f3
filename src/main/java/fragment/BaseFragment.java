/*
 * Gives subclass screens a binding lifecycle and Hilt wiring without generated code. Android calls
 * onGetLayoutInflater and getContext, which wrap contexts around the fragment's component.
 * onCreateView stores the binding from createBinding, onViewCreated runs setupViews then
 * observeViewModel, and onDestroyView clears the binding. View models resolve through
 * getDefaultViewModelProviderFactory, which reaches the component that getComponent builds lazily
 * under a lock.
 */
package fragment;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.di.hilt.ComponentProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import factories.ViewModelFactories;

/**
 * A fragment that holds its view binding between onCreateView and onDestroyView, sets up its views
 * and observes its view model once the view exists. It has its fragment component, as a Hilt
 * fragment does, so its view models come from the app's component.
 */
public abstract class BaseFragment<B extends ViewBinding> extends Fragment implements ComponentProvider<Object> {
    /**
     * Non-null only from onCreateView until onDestroyView; getBinding reads it.
     */
    private B binding;

    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked first check in getComponent sees a manager published by another
     * thread.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    protected abstract B createBinding(LayoutInflater inflater, ViewGroup container);

    protected abstract void setupViews();

    protected abstract void observeViewModel();

    /**
     * Throws IllegalStateException before onCreateView or after onDestroyView.
     */
    protected final B getBinding() {
        B current = binding;
        if (current == null) {
            throw new IllegalStateException("Required value was null.");
        }
        return current;
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null) {
            return null;
        }
        // Made on the first call while attached; later calls return the same wrapper.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
        }
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context tied to this fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object getComponent() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's own factory is passed in as the fallback.
        return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are set up before observers start, so the first emitted state lands on configured
        // views.
        setupViews();
        observeViewModel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // From here getBinding throws until the next onCreateView, while the fragment itself may
        // live on.
        binding = null;
    }
}
