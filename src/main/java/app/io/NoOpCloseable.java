package app.io;

import java.io.Closeable;

/**
 * Closeable whose close does nothing, for use where a resource is required but none is held.
 */
public final class NoOpCloseable implements Closeable {

    private static final NoOpCloseable instance = new NoOpCloseable(false, null);

    private NoOpCloseable(boolean enabled, Scope scope) {
    }

    // The arguments are ignored; every caller gets the shared instance.
    public static NoOpCloseable create(boolean enabled, Environment environment) {
        return instance;
    }

    @Override
    public final void close() {

    }

}
