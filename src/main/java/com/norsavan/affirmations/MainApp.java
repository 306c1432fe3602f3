/*
 * Reads the stored screen mode at application start and applies it as AppCompat's default night
 * mode, and gives WorkManager a configuration built on an injected worker factory. onCreate runs
 * the screen-mode use case and passes a ScreenModeCallback, which routes the result back through
 * handleScreenModeResult into applyScreenMode. Both dependencies sit in public fields that must be
 * assigned before their getters run.
 */
package com.norsavan.affirmations;

import kotlin.jvm.internal.Intrinsics;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.LifecycleKt;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.work.Configuration;

import injection.InjectionApplication;


import kotlin.internal.obf.Result;

import app.motivation.model.ThemeMode;

import usecase.result.ResultNoneParamsUseCase;

import usecases.GetScreenModeUseCase;

import workers.AppWorkerFactory;

public final class MainApp extends InjectionApplication implements Configuration.Provider {
    public AppWorkerFactory workerFactory;

    public GetScreenModeUseCase screenMode;

    @Override
    public Configuration getWorkManagerConfiguration() {
        // WorkManager reads this through Configuration.Provider, so the workers it creates come
        // from this factory.
        Configuration build = new Configuration.Builder().setWorkerFactory(getWorkerFactory()).build();
        Intrinsics.checkNotNullExpressionValue(build, "Builder()\n        .setWo…Factory)\n        .build()");
        return build;
    }

    public final AppWorkerFactory getWorkerFactory() {
        AppWorkerFactory appWorkerFactory = this.workerFactory;
        if (appWorkerFactory != null) {
            return appWorkerFactory;
        }
        Intrinsics.throwUninitializedPropertyAccessException("workerFactory");
        return null;
    }

    /**
     * Like getWorkerFactory, this throws an uninitialized-property exception while the field is
     * null.
     */
    public final GetScreenModeUseCase getScreenMode() {
        GetScreenModeUseCase getScreenModeUseCase = this.screenMode;
        if (getScreenModeUseCase != null) {
            return getScreenModeUseCase;
        }
        Intrinsics.throwUninitializedPropertyAccessException("getScreenMode");
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The process lifecycle scope is not tied to any activity, and the null argument with mask
        // 2 leaves the use case's optional parameter at its default.
        ResultNoneParamsUseCase.invoke$default(getScreenMode(), LifecycleKt.getCoroutineScope(ProcessLifecycleOwner.Companion.get().getLifecycle()), null, new ScreenModeCallback(this), 2, null);
    }

    // A failed result falls back to -1 (follow the system setting).
    private final void applyScreenMode(Object obj) {
        // On success the Result value is the ThemeMode itself, so the cast runs only when
        // isFailure is false.
        ThemeMode themeMode = (ThemeMode) (Result.isFailure(obj) ? null : obj);
        AppCompatDelegate.setDefaultNightMode(themeMode != null ? themeMode.getValue() : -1);
    }

    /**
     * Static entry named in ScreenModeCallback's reference signature, so that class can reach the
     * private applyScreenMode.
     */
    public static final void handleScreenModeResult(MainApp mainApp, Object obj) {
        mainApp.applyScreenMode(obj);
    }
}
