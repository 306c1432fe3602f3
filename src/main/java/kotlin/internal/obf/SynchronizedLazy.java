package kotlin.internal.obf;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Runs the initializer once under a lock (the given one, or itself): kotlin's synchronized lazy.
 * The mask and marker are the default-argument bridge: bit 2 means the lock was left out.
 */
final class SynchronizedLazy<T> implements LazyValue<T>, Serializable {
    private final Lazy<T> lazy;

    SynchronizedLazy(Function0<? extends T> initializer, Object lock) {
        this.lazy = kotlin.LazyKt.lazy(lock, initializer);
    }

    SynchronizedLazy(Function0<? extends T> initializer, Object lock, int mask, Object marker) {
        this(initializer, (mask & 2) != 0 ? null : lock);
    }

    @Override
    public boolean isInitialized() {
        return lazy.isInitialized();
    }

    @Override
    public T getValue() {
        return lazy.getValue();
    }

    @Override
    public String toString() {
        return lazy.toString();
    }
}
