package app.di.hilt;

/**
 * Hilt's state check (dagger.hilt.internal.Preconditions.checkState): IllegalStateException with
 * the message when the condition is false.
 */
public final class c_2 {
    private c_2() {
    }

    public static void d(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }
}
