/*
 * Adapts a Kotlin one-argument function to a LiveData Observer and forwards each changed value to
 * it. Equality and hash code follow the wrapped function, so two wrappers of one function compare
 * equal.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.unsavedChanges;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class UnsavedChangesObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    UnsavedChangesObserver(Function1 function) {
        this.function = function;
    }

    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    public final boolean equals(Object other) {
        boolean isEqual;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            // The two XORs with true cancel, leaving plain equality of the two delegates.
            isEqual = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate()) ^ true ^ true;
        } else {
            isEqual = false;
        }

        return isEqual;
    }

    public final int hashCode() {
        // Hashes the same delegate that equals compares, keeping the two consistent.
        return this.getFunctionDelegate().hashCode();
    }
}
