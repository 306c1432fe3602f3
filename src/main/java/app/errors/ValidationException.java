/*
 * Checked exception that carries only a message string and no other state.
 */
package app.errors;

public final class ValidationException extends Exception {
    public ValidationException(String message) {
        super(message);
    }
}
