/*
 * Checked exception whose message is required; a null message fails the Kotlin parameter check.
 */
package exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkException extends Exception {
  public NetworkException(String str) {
    super(str);
    Intrinsics.checkNotNullParameter(str, "message");
  }
}
