package com.norsavan.affirmations.ui;

import dagger.internal.Preconditions;
import bg.a_2;

/**
 * Provides the AppViewModel class name as its key.
 */
public final class AppViewModelKeyProvider implements a_2 {
    /**
     * The key comes from a string literal, so it does not follow class renames.
     */
    public static String getViewModelKey() {
        return Preconditions.checkNotNullFromProvides(AppViewModelClassName.getViewModelClassName());
    }
}
