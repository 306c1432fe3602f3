package app.error;

import collections.Intrinsics;

/**
 * Checked exception whose message is required and non-null.
 */
public final class ValidationException extends Exception {
   public ValidationException(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
