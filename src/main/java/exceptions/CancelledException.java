/*
 * Checked exception with no message or cause, identified purely by its type.
 */
package exceptions;

public final class CancelledException extends Exception {
    public CancelledException() {
    }
}
