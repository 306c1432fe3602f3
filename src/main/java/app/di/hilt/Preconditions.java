package app.di.hilt;

/**
 * Hilt's state check (dagger.hilt.internal.Preconditions.checkState): IllegalStateException with
 * the message when the condition is false.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkState(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }

    public static void check(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }
}
