/*
 * LiveData Observer that forwards each value to a one-argument Kotlin function and exposes that
 * function as its delegate. Equality and hashing follow the delegate. Two wrappers around equal
 * functions, or any Observer that is also a FunctionAdapter with an equal delegate, therefore
 * compare equal and hash alike.
 */
package com.norsavan.affirmations.ui.subscription;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

final class LiveDataObserverWrapper implements Observer, FunctionAdapter {
    private final Function1 function;

    LiveDataObserverWrapper(Function1 function2) {
        // A null function fails here with an exception rather than later in onChanged.
        Intrinsics.checkNotNullParameter(function2, "function");
        this.function = function2;
    }

    @Override
    public final void onChanged(Object obj) {
        // The value is passed unchanged, including null; the function's return value is dropped.
        this.function.invoke(obj);
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.function;
    }

    @Override
    public final boolean equals(Object other) {
        // Objects that are not both an Observer and a FunctionAdapter are never equal to this
        // wrapper.
        if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
            return Intrinsics.areEqual((Object) getFunctionDelegate(), (Object) ((FunctionAdapter) other).getFunctionDelegate());
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
