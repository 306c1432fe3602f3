/*
 * Wraps a fragment as a no-argument function that returns that same fragment on each call;
 * WidgetSettingsFragment hands it to StoreOwnerProvider so that the fragment itself becomes the
 * view model store owner.
 */
package com.norsavan.affirmations.ui.settings.widget.settings;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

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
