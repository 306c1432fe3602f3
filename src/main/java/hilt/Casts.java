package hilt;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's unchecked cast (dagger.hilt.internal.UnsafeCasts.unsafeCast), used to hand a generated
 * base to the injector as the fragment it is.
 */
public final class Casts {
    private Casts() {
    }

    public static <T> T cast(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }
}
