package app.di.hilt;

import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's unchecked cast (dagger.hilt.internal.UnsafeCasts.unsafeCast), used to hand a generated
 * base to the injector as the fragment it is.
 */
public final class ComponentHolderAccess {
    private ComponentHolderAccess() {
    }

    public static <T> T cast(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }

    public static <T> T unsafeCast(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }

    public static <T> T getOwner(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }

    public static <T> T getHost(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }

    public static <T> T unwrap(Object delegate) {
        return UnsafeCasts.unsafeCast(delegate);
    }
}
