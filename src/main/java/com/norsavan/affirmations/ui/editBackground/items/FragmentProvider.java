/*
 * Returns the fragment it was built with on every invoke. EditBackgroundOptionsFragment uses it as
 * the source that OwnerProvider turns into the ViewModel owner.
 */
package com.norsavan.affirmations.ui.editBackground.items;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import collections.Lambda;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment $this_viewModels;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.$this_viewModels = fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.$this_viewModels;
    }
}
