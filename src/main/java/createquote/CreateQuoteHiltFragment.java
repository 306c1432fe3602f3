/*
 * Base for the quote creation fragment that wires it into Dagger Hilt. On attach it builds a
 * context wrapper over the host context, then injects the fragment once through
 * CreateQuoteEntryPoint, cast from the lazily built component. The wrapper backs getContext and
 * the layout inflater, so lookups and inflated views see the component context. The component
 * manager is created once under a lock, and attaching later to a different activity fails a state
 * check.
 */
package createquote;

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
import androidx.viewbinding.ViewBinding;

import com.norsavan.affirmations.ui.ViewBindingFragment;
import com.norsavan.affirmations.ui.quote.create.CreateQuoteFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class CreateQuoteHiltFragment<VB extends ViewBinding> extends ViewBindingFragment<VB>
    implements ComponentProvider {

  /**
   * Volatile so that the unlocked first read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injectFragment to one run per instance, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  /**
   * Built on first need and never cleared here, so it keeps pointing at the first host;
   * onAttach(Activity) checks later attaches against it.
   */
  private ContextWrapper componentContext;
  private boolean hasFallbackContext;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The fallback flag is set only alongside the wrapper, so it stays false until the wrapper
      // is first built.
      hasFallbackContext = ContextChecks.hasFallbackContext(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning with a wrapped context makes views inflated by this fragment see the component
    // context rather than the plain host.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The second check inside the lock stops two threads that both saw null from building two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is handed to ViewModelFactories to be wrapped, not replaced.
    return ViewModelFactories
        .fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /** Injects this fragment once. */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      CreateQuoteEntryPoint component = (CreateQuoteEntryPoint) getComponent();
      // The cast holds only when the concrete subclass is CreateQuoteFragment; any other subclass
      // fails here.
      component.inject((CreateQuoteFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The first attach passes because the wrapper is still null; a later attach must resolve to
    // the same activity or checkState fails with the retained-fragment message.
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
    // Repeat calls cost nothing, since ensureComponentContext and injectFragment both return early
    // after their first run.
    injectFragment();
  }

  /* Returns the component context, or null while detached unless the fallback is enabled. */
  @Override
  public Context getContext() {
    // Example: after detach super.getContext() is null, so without the fallback this returns null
    // even though componentContext is still set.
    if (super.getContext() == null && !hasFallbackContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }
}
