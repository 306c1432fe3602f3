/*
 * Zero-argument function that returns the fragment given at construction on every call; the store
 * owner producer uses it as the source of the ViewModelStoreOwner.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.unsavedChanges;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnsavedChangesDialogFragmentProvider extends Lambda implements Function0 {
    final Fragment fragment;

    public UnsavedChangesDialogFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public final Fragment invoke() {
        return this.fragment;
    }
}
