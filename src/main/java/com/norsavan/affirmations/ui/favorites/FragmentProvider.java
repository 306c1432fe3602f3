/*
 * Function that returns the fragment it was built with. FavoritesFragment uses it so that the view
 * model owner resolves to the fragment itself.
 */
package com.norsavan.affirmations.ui.favorites;

import androidx.fragment.app.Fragment;

import collections.Lambda;
import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
