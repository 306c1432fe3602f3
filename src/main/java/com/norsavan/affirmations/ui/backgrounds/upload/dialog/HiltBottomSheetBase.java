/*
 * Adds Hilt injection to a bottom sheet dialog fragment. On attach it builds a context wrapper
 * once, checks that the fragment is not being reattached to a different activity, and injects the
 * fragment through the component returned by e(), cast to UploadBackgroundDialogEntryPoint. The
 * component manager is created lazily on first use and kept for the fragment's life. getContext
 * and the layout inflater both hand out wrapped contexts rather than the host's own.
 */
package com.norsavan.affirmations.ui.backgrounds.upload.dialog;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

/**
 * Hilt base for {@link UploadBackgroundDialog}: wraps the dialog's context and injects the
 * dialog when it is attached.
 */
public abstract class HiltBottomSheetBase extends BottomSheetDialogFragment
        implements mf.b_2 {

    /**
     * Volatile together with componentLock, so getComponentManager can read it without locking and
     * create it at most once across threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentLock = new Object();

    /**
     * Set before the inject call, so injection runs at most once even though both onAttach
     * overloads call injectIfNeeded; a failing inject is not retried.
     */
    private boolean injected = false;

    private ContextWrapper contextWrapper;
    /**
     * Read from FragmentGetContextFix when the wrapper is first built; when false, getContext
     * returns null once the fragment has no host context.
     */
    private boolean allowNullContext;

    HiltBottomSheetBase() {
        super();
    }

    HiltBottomSheetBase(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Builds the wrapper only on the first call, from whatever super.getContext returns at that
     * moment; later calls keep the same wrapper.
     */
    private void initContextWrapper() {
        if (contextWrapper == null) {
            Context parent = super.getContext();
            contextWrapper = FragmentComponentManager.createContextWrapper(parent, this);
            allowNullContext = FragmentGetContextFix.isFragmentGetContextFixDisabled(parent);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater baseInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater get a context wrapped for this fragment instead of
        // the plain host context.
        return baseInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(baseInflater, this)
        );
    }

    @Override
    public final Object e() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    public final FragmentComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentLock) {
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

    protected void injectIfNeeded() {
        if (injected) {
            return;
        }

        injected = true;

        // e() must return a component implementing UploadBackgroundDialogEntryPoint, otherwise
        // this cast throws ClassCastException.
        UploadBackgroundDialogEntryPoint entryPoint =
                (UploadBackgroundDialogEntryPoint) e();

        entryPoint.inject(
                (UploadBackgroundDialog) UnsafeCasts.unsafeCast(this)
        );
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        ContextWrapper wrapper = contextWrapper;
        Context unwrapped = (wrapper == null)
                ? null
                : FragmentComponentManager.findActivity(wrapper);

        // Passes on the first attach, when no wrapper exists yet; on a later attach it fails
        // unless the wrapper's activity is the one passed in.
        Preconditions.checkState(
                wrapper == null || unwrapped == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );

        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        Context current = super.getContext();
        // Before attach, or after detach while allowNullContext is false, this returns null;
        // otherwise it returns the cached wrapper.
        if (current == null && !allowNullContext) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }
}
