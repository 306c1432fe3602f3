/*
 * Zero-argument function that returns the fragment captured at construction; wrapped in
 * OwnerProvider, it makes that fragment its own ViewModelStoreOwner.
 */
package com.norsavan.affirmations.ui.troubleshooting.dialog;

import androidx.fragment.app.Fragment;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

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
