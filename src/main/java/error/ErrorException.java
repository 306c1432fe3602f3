/*
 * Checked exception that carries only a message, with no cause.
 */
package error;

public final class ErrorException extends Exception {
  public ErrorException(String message) {
    super(message);
  }
}
