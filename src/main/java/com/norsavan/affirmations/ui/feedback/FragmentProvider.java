/*
 * Returns the fragment it was built with; FeedbackFragment passes itself, which makes that
 * fragment the view model's store owner.
 */
package com.norsavan.affirmations.ui.feedback;

import androidx.fragment.app.Fragment;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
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
