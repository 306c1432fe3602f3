/*
 * Supplies the fragment's arguments Bundle to NavArgsLazy. It throws IllegalStateException when
 * the fragment has none, so reading navigation args fails at once instead of yielding null.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider extends Lambda implements Function0<Bundle> {
    final Fragment fragment;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.fragment.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.fragment + " has null arguments");
    }
}
