/*
 * Returns the fragment it was built with. UploadBackgroundFragment wraps it in StoreOwnerProvider
 * so the fragment itself becomes the view model store owner.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import androidx.fragment.app.Fragment;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

public final class FragmentProvider extends Lambda implements Function0<Fragment> {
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
