/*
 * Reads and writes a boolean stored in a Bundle under the key "handled", which marks whether the
 * bundle has already been processed.
 */
package app.ui.base;

import android.os.Bundle;

public final class HandledBundleKt {
   public static final boolean isHandled(Bundle bundle) {
      return readHandled(bundle);
   }

   public static final void setHandled(Bundle bundle, boolean handled) {
      writeHandled(bundle, handled);
   }

   private static final boolean readHandled(Bundle bundle) {
      // A bundle that was never marked reads as false, because getBoolean defaults to false.
      return bundle.getBoolean("handled");
   }

   private static final void writeHandled(Bundle bundle, boolean handled) {
      bundle.putBoolean("handled", handled);
   }
}
