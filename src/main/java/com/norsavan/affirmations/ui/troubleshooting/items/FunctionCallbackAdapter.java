/*
 * Adapts a Kotlin Function1 to a LiveData Observer by passing each value to the function. Equality
 * and hash are based on the wrapped function, so two adapters around the same function are equal.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

import collections.h_2;

final class FunctionCallbackAdapter implements Observer, h_2 {
    private final Function1 function;

    FunctionCallbackAdapter(Function1 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        this.function = function;
    }

    @Override
    public final void onChanged(Object p0) {
        function.invoke(p0);
    }

    @Override
    public final kotlin.Function<?> c() {
        return function;
    }

    @Override
    public final boolean equals(Object obj) {
        // Equal only to an object that is both an Observer and an h_2 and whose c() result equals
        // this one's.
        return obj instanceof Observer && obj instanceof h_2 ? Intrinsics.areEqual(c(), ((h_2) obj).c()) : false;
    }

    @Override
    public final int hashCode() {
        return c().hashCode();
    }
}
