/*
 * Checked exception that records, besides its message, an integer code and an event name, both
 * fixed at construction.
 */
package error;

public final class EventException extends Exception {
  public EventException(String message, int code, String event) {
    super(message);
    this.code = code;
    this.event = event;
  }

  public final String getEvent() {
    return event;
  }

  public final int getCode() {
    return code;
  }

  private final int code;
  private final String event;
}
