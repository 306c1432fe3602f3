/*
 * Supplies a fragment's arguments Bundle on demand, as the source for the lazy args holder in
 * QuoteCreatedDialogFragment. invoke throws IllegalStateException when the fragment has no
 * arguments.
 */
package com.norsavan.affirmations.ui.quote.create.dialog;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import collections.Lambda;

import kotlin.jvm.functions.Function0;

public final class ArgumentsProvider extends Lambda<Bundle> implements Function0<Bundle> {
    final Fragment $this_navArgs;

    public ArgumentsProvider(Fragment fragment) {
        super(0);
        this.$this_navArgs = fragment;
    }

    @Override
    public final Bundle invoke() {
        Bundle arguments = this.$this_navArgs.getArguments();
        if (arguments != null) {
            return arguments;
        }
        throw new IllegalStateException("Fragment " + this.$this_navArgs + " has null arguments");
    }
}
