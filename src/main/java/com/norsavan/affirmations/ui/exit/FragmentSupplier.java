/*
 * Function that always returns the fragment it was built with. ExitFragment passes itself, so the
 * store owner resolves to that fragment.
 */
package com.norsavan.affirmations.ui.exit;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentSupplier extends Lambda<Fragment> implements Function0<Fragment> {
    @Override
    public final Fragment invoke() {
        return this.fragment;
    }

    final Fragment fragment;

    public FragmentSupplier(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
