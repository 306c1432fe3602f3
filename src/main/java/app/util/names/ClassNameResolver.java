package app.util.names;

/**
 * dagger.internal.Preconditions.checkNotNullFromProvides under the name the view-model key providers call.
 */
public final class ClassNameResolver {
    private ClassNameResolver() {
    }

    public static <T> T resolve(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
