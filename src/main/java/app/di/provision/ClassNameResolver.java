package app.di.provision;

/**
 * dagger.internal.Preconditions.checkNotNullFromProvides under the name the providers call.
 */
public final class ClassNameResolver {
    private ClassNameResolver() {
    }

    public static <T> T requireNonNull(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
