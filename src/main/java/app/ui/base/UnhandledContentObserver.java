/*
 * A LiveData observer for Bundles that runs its callback at most once per bundle instance. It does
 * this by writing a handled flag into the bundle itself.
 */
package app.ui.base;

import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;


public final class UnhandledContentObserver implements Observer<Bundle> {
   private final Function1<Bundle, Unit> onEventUnhandledContent;

   public UnhandledContentObserver(Function1<? super Bundle, Unit> onEventUnhandledContent) {
      Intrinsics.checkNotNullParameter(onEventUnhandledContent, "onEventUnhandledContent");
      this.onEventUnhandledContent = (Function1<Bundle, Unit>)onEventUnhandledContent;
   }

   @Override
   public void onChanged(Bundle bundle) {
      Intrinsics.checkNotNullParameter(bundle, "bundle");
      if (HandledBundleKt.isHandled(bundle)) {
         return;
      }
      // The flag is set before the callback runs. The bundle therefore counts as handled even if
      // the callback throws, and other observers given the same instance skip it.
      HandledBundleKt.setHandled(bundle, true);
      this.onEventUnhandledContent.invoke(bundle);
   }
}
