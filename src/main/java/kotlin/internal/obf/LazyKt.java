/*
 * Public entry points for lazy values that pass straight to LazyFactory; the one-argument form
 * gives the synchronized kind.
 */
package kotlin.internal.obf;

import kotlin.jvm.functions.Function0;

public final class LazyKt extends LazyBase {
    public static LazyValue lazy(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyFactory.create(mode, initializer);
    }

    public static LazyValue lazy(Function0 initializer) {
        return LazyFactory.createDefault(initializer);
    }
}
