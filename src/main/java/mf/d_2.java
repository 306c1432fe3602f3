package mf;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's unchecked cast (dagger.hilt.internal.UnsafeCasts.unsafeCast), used to hand a generated
 * base to the injector as the fragment it is.
 */
public final class d_2 {
    private d_2() {
    }

    public static <T> T a(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }
}
