/*
 * Adapts a Kotlin one-argument function to a LiveData Observer, with onChanged forwarding each
 * value to that function. Equality and hash code come from the wrapped function, so two adapters
 * around the same function compare equal. Equals accepts any object that is both an Observer and a
 * FunctionAdapter.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    @Override
    public final void onChanged(Object value) {
        this.function.invoke(value);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same;
        if (other instanceof Observer && other instanceof FunctionAdapter) {
            same = Intrinsics.areEqual(this.getFunctionDelegate(), ((FunctionAdapter) other).getFunctionDelegate());
        } else {
            same = false;
        }

        return same;
    }

    @Override
    public final int hashCode() {
        return this.getFunctionDelegate().hashCode();
    }

    FunctionObserver(Function1 function) {
        this.function = function;
    }
}
