/*
 * Base fragment that connects a view-binding fragment to Hilt dependency injection. It lazily
 * builds one FragmentComponentManager, exposes that manager's generated component through e(), and
 * on attach casts the component to FontFragmentInjector to inject the concrete
 * EditBackgroundFontFragment once. getContext and onGetLayoutInflater hand out context wrappers
 * tied to this fragment. The ViewModel factory goes through Hilt's fragment factory. The wrapper
 * is built from the host context on the first attach or the first getContext call and then kept.
 */
package editfont;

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

import com.norsavan.affirmations.ui.ViewBindingFragment;
import com.norsavan.affirmations.ui.editBackground.items.editFont.EditBackgroundFontFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.hilt.b_2;

public abstract class EditFontHiltFragment<VB extends androidx.viewbinding.ViewBinding>
    extends ViewBindingFragment<VB>
    implements b_2 {
  /**
   * Created once by ensureContextWrapper and never cleared, so later attaches and getContext calls
   * reuse it.
   */
  private ContextWrapper contextWrapper;

  /**
   * volatile so that a manager built under the lock is fully visible to threads that read it
   * without locking.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  /**
   * Set from whether Hilt's getContext fix is disabled; when true, getContext keeps returning the
   * wrapper after the host context is gone.
   */
  private boolean contextIsHilt;

  /**
   * Guards injectFragment, since both onAttach overloads can run during one attach.
   */
  private boolean injected = false;

  /**
   * Called at most once, under the lock in getComponentManager; a subclass may override it to
   * supply another manager.
   */
  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Creates the component context wrapper on first use.
   */
  private void ensureContextWrapper() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextIsHilt = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater localInflater = super.onGetLayoutInflater(bundle);
    // Cloning onto a wrapper of this fragment gives views inflated here the fragment's component
    // context rather than only the activity's.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object e() {
    // Generated component; injectFragment casts this object to FontFragmentInjector.
    return getComponentManager().generatedComponent();
  }

  /**
   * Returns the component manager for this fragment, creating it on first use.
   */
  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking
    if (componentManagerCache == null) {
      synchronized (componentLock) {
        if (componentManagerCache == null) {
          componentManagerCache = createComponentManager();
        }
      }
    }
    return componentManagerCache;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates this fragment's injected view models and falls back to the default
    // factory for others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the Fragment if it hasn't been injected yet.
   */
  protected void injectFragment() {
    // Ensures the injection happens only once.
    if (!injected) {
      // Set before injecting so the other onAttach overload in the same attach skips it; the cast
      // that follows works only if this object is an EditBackgroundFontFragment.
      injected = true;
      ((FontFragmentInjector) e()).inject((EditBackgroundFontFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // The wrapper stays bound to the first activity, so attaching later to a different activity
    // fails here with IllegalStateException.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    injectFragment();
  }

  @Override
  public Context getContext() {
    // Returns null when detached unless the fix-disabled flag is set, in which case the kept
    // wrapper is still returned.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
