/*
 * Base fragment that connects a view-binding fragment to Hilt injection. It lazily creates a
 * single FragmentComponentManager and exposes that manager's generated component through e(). On
 * attach it casts the component to FragmentInjector and injects the OnboardingWidgetFragment once.
 * Context and layout inflater are wrapped so that code using them sees this fragment's component.
 * View models are created through Hilt's fragment factory.
 */
package talroto;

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

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import app.di.hilt.b_2;

public abstract class BaseHiltFragment<VB extends androidx.viewbinding.ViewBinding>
    extends ViewBindingFragment<VB>
    implements b_2 {
  /**
   * Built on the first attach or getContext call and kept for the fragment's lifetime.
   */
  private ContextWrapper contextWrapper;

  /**
   * volatile so that the double-checked read outside the lock sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManagerCache;

  private final Object componentLock = new Object();

  /**
   * Set to true when Hilt's getContext fix is disabled; getContext then returns the kept wrapper
   * even while detached.
   */
  private boolean contextIsHilt;

  /**
   * Set once; it stops a second injection when both onAttach overloads run for the same attach.
   */
  private boolean injected = false;

  /**
   * Invoked only under componentLock, and at most once per fragment.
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
    // Inflated views get a context wrapped around this fragment, so they resolve bindings from its
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public final Object e() {
    // This component is the object that injectFragment expects to implement FragmentInjector.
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
    // The default factory stays as the fallback for view models that Hilt does not provide.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Injects the Fragment if it hasn't been injected yet.
   */
  protected void injectFragment() {
    // Ensures the injection happens only once.
    if (!injected) {
      // Marked first so any reentrant attach call is a no-op; the cast that follows requires this
      // instance to be an OnboardingWidgetFragment.
      injected = true;
      ((FragmentInjector) e()).inject((OnboardingWidgetFragment) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching to a different activity than the one bound to the kept wrapper throws
    // IllegalStateException.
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
    // With no host context and the fix enabled, null is returned instead of building or exposing a
    // wrapper.
    if (super.getContext() == null && !contextIsHilt) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }
}
