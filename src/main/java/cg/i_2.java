package cg;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

/**
 * kotlin.LazyKt under its short name: a = lazy(mode, initializer).
 */
public final class i_2 {
    private i_2() {
    }

    public static <T> Lazy<T> a(l_2 mode, Function0<? extends T> initializer) {
        return kotlin.LazyKt.lazy(mode.mode, initializer);
    }
}
