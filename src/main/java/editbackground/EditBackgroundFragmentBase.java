package editbackground;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.norsavan.affirmations.ui.ViewBindingFragment;

import com.norsavan.affirmations.ui.editBackground.EditBackgroundFragment;

import androidx.viewbinding.ViewBinding;

import app.di.hilt.ComponentProvider;

import compat.ContextChecks;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import viewmodel.ViewModelFactories;

/**
 * Base class for {@link EditBackgroundFragment} that wraps its context for the fragment component
 * and injects the fragment once it is attached.
 */
public abstract class EditBackgroundFragmentBase<VB extends ViewBinding> extends ViewBindingFragment<VB>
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
	 * Volatile so that a thread skipping the lock sees a fully built manager.
	 */
	private volatile FragmentComponentManager componentManager;

	private final Object componentLock = new Object();

	/**
	 * Both attach paths call injectIfNeeded; this flag keeps injection to one call.
	 */
	private boolean injected = false;

	@Override
	public void onAttach(Context context)
	{
		// The superclass runs first, so super.getContext() is set before the wrapper is built.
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
			// Built once only; later changes to super.getContext() keep the first wrapper.
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			// contextSet is taken from the base context at creation and never changes afterwards.
			contextSet = ContextChecks.isContextFixDisabled(super.getContext());
		}
	}

	/**
	 * Clones the inherited layout inflater with the component's wrapped context.
	 */
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState)
	{
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		// The wrapper wraps the inflater itself, not componentContext.
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	@Override
	public final Object getComponent()
	{
		return getComponentManager().generatedComponent();
	}

	public final FragmentComponentManager getComponentManager()
	{
		// Double-checked locking: createComponentManager runs at most once, even with concurrent
		// callers.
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

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
	{
		return ViewModelFactories.forFragment(this, super.getDefaultViewModelProviderFactory());
	}

	protected void injectIfNeeded()
	{
		if (!injected)
		{
			// Set before injecting, so a nested call or a failed injection never injects a second
			// time.
			injected = true;
			EditBackgroundFragment fragment = (EditBackgroundFragment) UnsafeCasts.unsafeCast(this);
			((EditBackgroundInjector) getComponent()).injectFragment(fragment);
		}
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);

		// The fragment must not be attached again to a different activity
		ContextWrapper wrapper = componentContext;
		// Only checked once a wrapper exists; the first attach always passes.
		Preconditions.checkState(
				wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be"
						+ " retained.");
		initContext();
		injectIfNeeded();
	}
}
