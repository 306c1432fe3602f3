/*
 * Checked exception whose required message is checked for null once the superclass is built.
 */
package exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class ValidationException extends Exception {
  public ValidationException(String str) {
    super(str);
    Intrinsics.checkNotNullParameter(str, "message");
  }
}
