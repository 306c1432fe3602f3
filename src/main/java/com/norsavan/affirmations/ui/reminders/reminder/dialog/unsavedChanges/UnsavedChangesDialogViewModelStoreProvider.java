/*
 * Supplies the ViewModelStore for the ViewModel lazy by reading the shared owner lazy and
 * returning that owner's store. With the fragment as owner, the ViewModel is held in the
 * fragment's own store and cleared with it.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.unsavedChanges;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnsavedChangesDialogViewModelStoreProvider extends Lambda implements Function0 {
    final Lazy ownerLazy;

    public UnsavedChangesDialogViewModelStoreProvider(Lazy ownerLazy) {
        super(0);
        this.ownerLazy = ownerLazy;
    }

    public final ViewModelStore invoke() {
        return ((ViewModelStoreOwner) this.ownerLazy.getValue()).getViewModelStore();
    }
}
