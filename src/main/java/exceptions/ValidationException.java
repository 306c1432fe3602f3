package exceptions;

import collections.m_2;

/**
 * Checked exception, so callers must catch or declare it; a message is always required.
 */
public final class ValidationException extends Exception {
  public ValidationException(String str) {
    super(str);
    m_2.f(str, "message");
  }
}
