/*
 * Base for a view-binding fragment that is injected through a Hilt fragment component. The
 * component manager is built lazily, and only once. Each onAttach overload first creates the
 * context wrapper and then injects the concrete CheckNotificationsDialogFragment via the component
 * cast to CheckNotificationsInjector. getContext, the layout inflater and the default ViewModel
 * factory are routed through Hilt so that views and ViewModels resolve against this fragment.
 */
package ui.troubleshooting.inject;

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

import com.norsavan.affirmations.ui.troubleshooting.dialog.CheckNotificationsDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.ui.base.BaseBindingFragment;

import androidx.viewbinding.ViewBinding;

public abstract class CheckNotificationsTalroTo<T extends ViewBinding> extends BaseBindingFragment<T> implements mf.b_2 {
    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix only when the wrapper is first built. Until then it is
     * false, so a fragment with no base context gets null from getContext.
     */
    private boolean hasHiltContext;

    private volatile FragmentComponentManager componentManager;
    private final Object componentLock = new Object();
    private boolean injected = false;

    private void initContextWrapper() {
        if (contextWrapper == null) {
            // Created once and reused afterwards; onAttach(Activity) checks that a later attach
            // comes from the same activity.
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasHiltContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater cloned = super.onGetLayoutInflater(savedInstanceState);
        // Gives inflated views a context wrapped around this fragment so that their Hilt lookups
        // find this fragment's component.
        return cloned.cloneInContext(FragmentComponentManager.createContextWrapper(cloned, this));
    }

    @Override
    public final Object e() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory base = DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
        return base;
    }

    public final FragmentComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    // The second null check runs under componentLock, and the volatile field
                    // publishes the result, so racing first calls still build one manager.
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    protected void inject() {
        if (!injected) {
            // Marked before the call so that repeated attaches do not inject again. The cast
            // requires the concrete subclass to be CheckNotificationsDialogFragment.
            injected = true;
            CheckNotificationsInjector injector = (CheckNotificationsInjector) e();
            injector.inject((CheckNotificationsDialogFragment) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        // Fails when a wrapper already exists for another activity, so a re-attached fragment
        // cannot keep a context from the old activity.
        Preconditions.checkState(
                wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initContextWrapper();
        inject();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        inject();
    }

    @Override
    public Context getContext() {
        if (super.getContext() == null && !hasHiltContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
