/*
 * Builds a LazyValue whose thread handling is chosen by LazyThreadSafetyMode; the one-argument
 * form always returns the synchronized kind.
 */
package kotlin.internal.obf;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

class LazyFactory {
    public LazyFactory() {
    }

    public static <T> LazyValue<T> create(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(mode, "mode");
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        LazyValue lazyValue;

        // SYNCHRONIZED gives SynchronizedLazy, PUBLICATION gives PublicationLazy and NONE gives
        // UnsafeLazyImpl; a null mode is already rejected above, so the default branch is reached
        // only by a constant without a case here.
        switch (mode) {
            case SYNCHRONIZED:
                lazyValue = new SynchronizedLazy<>(initializer, null, 2, null);
                break;
            case PUBLICATION:
                lazyValue = new PublicationLazy<>(initializer);
                break;
            case NONE:
                lazyValue = new UnsafeLazyImpl<>(initializer);
                break;
            default:
                throw new NoWhenBranchException();
        }

        return lazyValue;
    }

    public static <T> LazyValue<T> createDefault(Function0<? extends T> initializer) {
        Intrinsics.checkNotNullParameter(initializer, "initializer");
        return new SynchronizedLazy<>(initializer, null, 2, null);
    }
}
