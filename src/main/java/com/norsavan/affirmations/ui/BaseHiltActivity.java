/*
 * Gives AppActivity its Hilt injection. The constructor registers a context-available listener, so
 * injection runs as soon as the activity has a context. injectOnce casts the generated component
 * to AppActivityInjector and injects this instance as an AppActivity. The component manager is
 * created lazily on first use.
 */
package com.norsavan.affirmations.ui;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.UnsafeCasts;
import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.di.hilt.b_2;

/**
 * Base activity that sets up component injection for AppActivity.
 */
public abstract class BaseHiltActivity extends AppCompatActivity implements b_2 {
    /**
     * volatile lets the double-checked locking in getComponentManager publish a fully built
     * manager to other threads.
     */
    private volatile ActivityComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    BaseHiltActivity() {
        super();
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object e() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory with Hilt's activity factory, so Hilt ViewModels are built
        // with their injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    public final ActivityComponentManager getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // The flag is set before injecting, so a repeated context-available callback or a
            // re-entrant call does not inject twice.
            injected = true;
            ((AppActivityInjector) e())
                    .injectActivity((AppActivity) UnsafeCasts.unsafeCast(this));
        }
    }
}
