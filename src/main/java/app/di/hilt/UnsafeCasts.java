package app.di.hilt;


/**
 * Hilt's unchecked cast (dagger.hilt.internal.UnsafeCasts.unsafeCast), used to hand a generated
 * base to the injector as the fragment it is.
 */
public final class UnsafeCasts {
    private UnsafeCasts() {
    }

    public static <T> T unsafeCast(Object delegate) {
        return dagger.hilt.internal.UnsafeCasts.unsafeCast(delegate);
    }
}
