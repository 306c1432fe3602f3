/*
 * Checked exception that carries only a message string and no other state.
 */
package app.errors;

public final class StorageException extends Exception {
    public StorageException(String message) {
        super(message);
    }
}
