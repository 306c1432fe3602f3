/*
 * Checked exception carrying a message that must not be null, checked after super runs.
 */
package exceptions;

import kotlin.jvm.internal.Intrinsics;

public final class StorageException extends Exception {
  public StorageException(String str) {
    super(str);
    Intrinsics.checkNotNullParameter(str, "message");
  }
}
