/*
 * Gives the reminders-limit dialog a Hilt fragment component, a context and inflater backed by
 * that component, and field injection. On attach, the context wrapper is built from the host
 * context and the dialog is injected through the component, cast to
 * RemindersLimitReachedDialogInjector. After that, getContext and onGetLayoutInflater hand out
 * wrapped contexts, so inflated views and lookups reach the component.
 */
package bindingdialog;

import dagger.hilt.internal.UnsafeCasts;
import dagger.hilt.internal.Preconditions;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.di.context.ContextChecks;
import app.di.hilt.ComponentProvider;
import app.di.lifecycle.ViewModelFactories;
import app.ui.base.BaseBindingFragment;
import androidx.viewbinding.ViewBinding;

import com.norsavan.affirmations.ui.reminders.dialog.limitReached.RemindersLimitReachedDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base of the reminders-limit dialog: builds its fragment component and injects the dialog on
 * the first attach.
 */
public abstract class BaseBindingDialogFragment<T extends ViewBinding>
    extends BaseBindingFragment<T> implements ComponentProvider {

  /**
   * Created lazily by getComponentManager. It is volatile so that the double-checked locking there
   * publishes a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Set before the injection call, so a later onAttach through either overload does not inject a
   * second time.
   */
  private boolean injected = false;

  private ContextWrapper componentContext;
  /**
   * Records whether the host context offers a fallback. getContext uses it to decide whether it
   * may return the wrapper while the fragment has no host context.
   */
  private boolean hasFallbackContext;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      hasFallbackContext = ContextChecks.hasFallbackContext(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater's context is wrapped as well, so views inflated by the dialog see the component
    // context.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Lets injected view models be created for this fragment, with super's factory as the
    // fallback.
    return ViewModelFactories
        .fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new FragmentComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  protected void injectFragment() {
    if (!injected) {
      injected = true;
      ((RemindersLimitReachedDialogInjector) getComponent()).injectRemindersLimitReachedDialogFragment(
          (RemindersLimitReachedDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes only on a first attach or on a re-attach to the same activity. Attaching to a
    // different activity throws IllegalStateException with this message.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentContext();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Returns null while there is no host context unless a fallback was recorded. Otherwise the
    // wrapper is built on demand and returned.
    if (super.getContext() == null && !hasFallbackContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }
}
