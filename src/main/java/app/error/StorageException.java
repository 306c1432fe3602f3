/*
 * Checked exception holding just a message; the constructor rejects a null one.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class StorageException extends Exception {
   public StorageException(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
