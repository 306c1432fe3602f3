package nf;

/**
 * dagger.internal.Preconditions under its short name: d = checkNotNullFromProvides.
 */
public final class d_2 {
    private d_2() {
    }

    public static <T> T d(T reference) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(reference);
    }
}
