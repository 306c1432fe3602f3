/*
 * Lazy value with no locking. The first getValue runs the initializer, stores the result and drops
 * the initializer, and later calls return the stored result. UninitializedValue marks the
 * not-yet-computed state, so a null result still counts as computed.
 */
package kotlin.internal.obf;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class UnsafeLazyImpl<T> implements LazyValue<T>, Serializable {
    private Function0<? extends T> initializer;
    private Object value;

    public UnsafeLazyImpl(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = UninitializedValue.INSTANCE;
    }

    @Override
    public boolean isInitialized() {
        return this.value != UninitializedValue.INSTANCE;
    }

    @Override
    public T getValue() {

        // No lock is taken, so two threads that arrive here together can each run the initializer.
        if (this.value == UninitializedValue.INSTANCE) {
            Function0<? extends T> initializer = this.initializer;

            Intrinsics.checkNotNull(initializer);
            this.value = initializer.invoke();
            this.initializer = null;
        }

        return (T) this.value;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
