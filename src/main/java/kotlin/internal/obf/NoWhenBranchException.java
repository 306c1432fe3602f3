package kotlin.internal.obf;

/**
 * Thrown where no branch of an exhaustive when matches: kotlin.NoWhenBranchMatchedException.
 */
public class NoWhenBranchException extends kotlin.NoWhenBranchMatchedException {
    public NoWhenBranchException() {
    }
}
