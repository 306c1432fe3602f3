/*
 * Returns the fragment given at construction on every call; SelectTheIssueFragment passes itself,
 * so its view model owner resolves to that fragment.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import collections.n_2;

public final class FragmentProvider extends n_2<Fragment> implements Function0<Fragment> {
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
