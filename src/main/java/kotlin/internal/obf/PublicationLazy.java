package kotlin.internal.obf;

import java.io.Serializable;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * Lets concurrent first reads each run the initializer, but keeps only the first value published:
 * kotlin's PUBLICATION lazy.
 */
final class PublicationLazy<T> implements LazyValue<T>, Serializable {
    private final Lazy<T> lazy;

    PublicationLazy(Function0<? extends T> initializer) {
        this.lazy = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, initializer);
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
