/*
 * Unchecked ActivityNotFoundException subtype, so callers need not declare it and existing
 * handlers catch it.
 */
package exceptions;

import android.content.ActivityNotFoundException;

public final class NoActivityException extends ActivityNotFoundException {
  public NoActivityException(String str) {
    super(str);
  }
}
