/*
 * Adapts a Kotlin one-argument function to a LiveData Observer by passing each onChanged value to
 * the function. Equality and hash code follow the wrapped function, so two adapters around the
 * same function compare equal.
 */
package com.norsavan.affirmations.ui.troubleshooting;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import collections.FunctionAdapter;

import kotlin.Function;
import kotlin.jvm.functions.Function1;

final class FunctionObserver implements Observer, FunctionAdapter {
    private final Function1 function;

    FunctionObserver(Function1 function1) {
        Intrinsics.checkNotNullParameter(function1, "function");
        this.function = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Only an object that is both an Observer and a FunctionAdapter can be equal; anything
        // else, including null, gives false.
        if (!(obj instanceof Observer) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
