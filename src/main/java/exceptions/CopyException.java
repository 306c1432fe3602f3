package exceptions;

/**
 * Checked exception: copying to the clipboard failed because the clipboard service is missing.
 */
public final class CopyException extends Exception {
    public CopyException() {
        super();
    }
}
