/*
 * Checked exception with no state beyond its message, which must not be null.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationException extends Exception {
   public ValidationException(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
