package app.di.hilt;

/**
 * Hilt's state check (dagger.hilt.internal.Preconditions.checkState): IllegalStateException with
 * the message when the condition is false.
 */
public final class StateChecks {
    private StateChecks() {
    }

    public static void check(boolean expression, String errorMessage) {
        dagger.hilt.internal.Preconditions.checkState(expression, errorMessage);
    }
}
