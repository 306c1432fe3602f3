package com.norsavan.affirmations.ui;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.a_2;

import app.di.hilt.b_2;

/**
 * Base activity that sets up component injection for AppActivity.
 */
public abstract class BaseHiltActivity extends AppCompatActivity implements b_2 {
    /**
     * Volatile so a thread that skips the lock still sees a fully built manager.
     */
    private volatile a_2 componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    BaseHiltActivity() {
        super();
        // Injection waits for the callback registered here and does not run inside the
        // constructor.
        registerInjectionListener();
    }

    private void registerInjectionListener() {
        D(new d.b_2() {
            @Override
            public void a(Context context) {
                injectOnce();
            }
        });
    }

    @Override
    public final Object e() {
        return getComponentManager().e();
    }

    @Override
    public ViewModelProvider.Factory k() {
        return jf.a_2.a(
                this,
                super.k());
    }

    /**
     * Double-checked locking: createComponentManager runs at most once per activity.
     */
    public final a_2 getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    protected a_2 createComponentManager() {
        return new a_2(this);
    }

    protected void injectOnce() {
        if (!injected) {
            // Set before injecting, so a repeated callback never injects twice.
            injected = true;
            ((AppActivityInjector) e())
                    .injectActivity((AppActivity) mf.d_2.a(this));
        }
    }
}
