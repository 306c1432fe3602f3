/*
 * Checked exception that carries only a message, with no cause.
 */
package ads.appopen;

public final class AdException extends Exception {
  public AdException(String message) {
    super(message);
  }
}
