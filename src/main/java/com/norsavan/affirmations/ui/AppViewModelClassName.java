package com.norsavan.affirmations.ui;

/**
 * Provides the AppViewModel class name.
 */
public final class AppViewModelClassName {
    /**
     * The literal must match AppViewModel's full name; renaming or moving the class requires
     * updating it.
     */
    public static String getViewModelClassName() {
        return "com.norsavan.affirmations.ui.AppViewModel";
    }
}
