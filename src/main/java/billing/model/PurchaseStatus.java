/*
 * Immutable holder of a non-null message, an integer response code and a recoverable flag; only
 * the flag has an accessor here.
 */
package billing.model;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseStatus {
   private final String message;
   private final int responseCode;
   private final boolean isRecoverable;

   public PurchaseStatus(String message, int responseCode, boolean isRecoverable) {
      Intrinsics.checkNotNullParameter(message, "message");
      this.message = message;
      this.responseCode = responseCode;
      this.isRecoverable = isRecoverable;
   }

   public final boolean isRecoverable() {
      return this.isRecoverable;
   }
}
