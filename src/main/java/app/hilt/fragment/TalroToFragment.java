/*
 * Base fragment that wires Hilt into a view-binding fragment. On attach it builds a context
 * wrapper around the host context. It then injects once, by casting the component from e() to
 * AddYourQuoteDialogFragmentInjector and this fragment to AddYourQuoteDialogFragment. The
 * component manager behind e() is created lazily, and getContext, the layout inflater and the
 * default view model factory all go through Hilt's wrappers.
 */
package app.hilt.fragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.norsavan.affirmations.ui.reminders.reminder.dialog.addYourQuote.AddYourQuoteDialogFragment;

import app.ui.base.BaseBindingFragment;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class TalroToFragment<T extends ViewBinding> extends BaseBindingFragment<T> implements mf.b_2 {

    /**
     * Created by initContext from the base context and kept afterwards; it stays null until the
     * first attach or getContext call.
     */
    private ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix.isFragmentGetContextFixDisabled; when true, getContext keeps
     * returning contextWrapper even once super.getContext() is null.
     */
    private boolean isHiltContext;
    private final Object componentLock = new Object();
    /**
     * volatile so the double-checked locking in getComponentManager publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private boolean injected = false;

    private void initContext() {
        if (contextWrapper == null) {
            // Both fields are set together from the same base context; later calls change neither,
            // because contextWrapper is then non-null.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            isHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated for this fragment get a context that wraps the
        // component; the base inflater itself is unchanged.
        return inflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object e() {
        // Returns the fragment's generated component, which injectIfNeeded casts to
        // AddYourQuoteDialogFragmentInjector.
        return getComponentManager().generatedComponent();
    }


    @NonNull
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models, falling back to the factory
        // from super.
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    public final FragmentComponentManager getComponentManager() {
        // The first check avoids taking the lock once the manager exists; the second stops two
        // threads that both saw null from each creating one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Creates the manager that holds the component for this Fragment. Subclasses may override it.
     */
    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Injects the Fragment once, on the first attach.
     */
    protected void injectIfNeeded() {
        // The flag is set before injecting, so a second onAttach never injects again, even if the
        // first attempt threw. UnsafeCasts.unsafeCast(this) must yield an AddYourQuoteDialogFragment, or the
        // cast throws.
        if (!injected) {
            injected = true;
            ((AddYourQuoteDialogFragmentInjector) e())
                    .injectFragment(((AddYourQuoteDialogFragment) UnsafeCasts.unsafeCast(this)));
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // The first attach passes because contextWrapper is null; later attaches must reach the
        // same activity the wrapper was built from.
        Preconditions.checkState(
                contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        initContext();
        // If both onAttach overloads run for one attach, the injected flag limits injection to a
        // single call.
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        if (super.getContext() != null || isHiltContext) {
            initContext();
            return contextWrapper;
        }
        // Without a base context and with the flag unset there is nothing to wrap.
        return null;
    }
}
