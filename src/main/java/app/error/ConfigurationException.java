/*
 * Checked exception that carries only a message, which the constructor requires to be non-null.
 */
package app.error;

import kotlin.jvm.internal.Intrinsics;

public final class ConfigurationException extends Exception {
   public ConfigurationException(String message) {
      super(message);
      Intrinsics.checkNotNullParameter(message, "message");
   }
}
