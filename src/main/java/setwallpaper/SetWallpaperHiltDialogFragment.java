/*
 * Base for the wallpaper dialog fragment that hooks it into Dagger Hilt. Attaching builds a
 * context wrapper over the host context and then injects the fragment once through
 * SetWallpaperEntryPoint, cast from the lazily created component. getContext and the layout
 * inflater both hand out that wrapper, so inflated views and lookups resolve through the
 * component. The component manager is created once under a lock, and a later attach to another
 * activity fails a state check.
 */
package setwallpaper;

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

import com.norsavan.affirmations.ui.share.dialog.SetWallpaperDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class SetWallpaperHiltDialogFragment<T extends ViewBinding>
    extends BaseBindingFragment<T> implements ComponentProvider {

  /**
   * Volatile so that the unlocked first read in getComponentManager sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentLock = new Object();

  /**
   * Keeps injectFragment to one run per instance, although both onAttach overloads call it.
   */
  private boolean injected = false;

  /**
   * Built on first need and never reset here, so it stays tied to the first host, which
   * onAttach(Activity) checks later attaches against.
   */
  private ContextWrapper componentContext;
  private boolean hasFallbackContext;

  private void ensureComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // The fallback flag is set only alongside the wrapper, so it reads false until the wrapper
      // first exists.
      hasFallbackContext = ContextChecks.hasFallbackContext(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone carries a wrapped context, so views inflated by this fragment resolve through the
    // component context instead of the bare host.
    return layoutInflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public final Object getComponent() {
    return getComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // The superclass default factory is passed to ViewModelFactories to be wrapped, not replaced.
    return ViewModelFactories
        .fragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // Rechecking inside the lock keeps two threads that both saw null from creating two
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

  /**
   * Injects this fragment once.
   */
  protected void injectFragment() {
    if (!injected) {
      injected = true;
      SetWallpaperEntryPoint component = (SetWallpaperEntryPoint) getComponent();
      // The cast holds only when the concrete subclass is SetWallpaperDialogFragment; any other
      // subclass fails here.
      component.inject((SetWallpaperDialogFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // The first attach passes because the wrapper is null; any later attach must map to the same
    // activity or checkState fails with the retained-fragment message.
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
    // Calling again is harmless, since ensureComponentContext and injectFragment both return early
    // once they have run.
    injectFragment();
  }

  /* Returns the component context, or null while detached unless the fallback is enabled. */
  @Override
  public Context getContext() {
    // Example: once detached, super.getContext() is null, so with no fallback this returns null
    // even though componentContext is still held.
    if (super.getContext() == null && !hasFallbackContext) {
      return null;
    }
    ensureComponentContext();
    return componentContext;
  }
}
