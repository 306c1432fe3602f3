package com.norsavan.affirmations.ui;

/**
 * Contract for injecting AppActivity.
 */
public interface AppActivityInjector {
    /**
     * Implemented by the object returned from e(); BaseHiltActivity casts to this type to inject.
     */
    void injectActivity(AppActivity activity);
}
