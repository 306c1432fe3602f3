/*
 * Wraps another zero-argument function and casts its result to ViewModelStoreOwner. A result of
 * any other type throws ClassCastException when the shared owner lazy is first read.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.unsavedChanges;

import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnsavedChangesDialogStoreOwnerProvider extends Lambda implements Function0 {
    final Function0 function;

    public UnsavedChangesDialogStoreOwnerProvider(Function0 function) {
        super(0);
        this.function = function;
    }

    public final ViewModelStoreOwner invoke() {
        return (ViewModelStoreOwner) this.function.invoke();
    }
}
