/*
 * Wraps a fixed Fragment as a no-argument function that returns it on every call. This lets it
 * serve as the owner source for ViewModelStoreOwnerProvider.
 */
package com.norsavan.affirmations.ui.share.dialog;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda<Fragment> implements Function0<Fragment> {
    final Fragment fragment;

    public FragmentProvider(Fragment $fragment) {
        super(0);
        this.fragment = $fragment;
    }

    @Override
    public final Fragment invoke() {
        return this.fragment;
    }
}
