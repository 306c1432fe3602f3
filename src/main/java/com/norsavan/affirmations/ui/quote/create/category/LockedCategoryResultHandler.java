/*
 * Wraps SelectCategoryFragment.onLockedCategoryResult as a two-argument Kotlin function. The
 * fragment registers its invoke as the activity-level fragment result listener for the
 * locked-category dialog key, and invoke casts the key and bundle and forwards them.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

final class LockedCategoryResultHandler extends FunctionReferenceImpl implements Function2 {
   LockedCategoryResultHandler(SelectCategoryFragment fragment) {
      super(2, fragment, SelectCategoryFragment.class, "onLockedCategoryResult", "onLockedCategoryResult(Ljava/lang/String;Landroid/os/Bundle;)V", 0);
   }

   @Override
   public Object invoke(Object requestKey, Object bundle) {
      this.handle((String)requestKey, (Bundle)bundle);
      return Unit.INSTANCE;
   }

   public final void handle(@NotNull String p1, @NotNull Bundle p2) {
      // Both the key and the bundle must be non-null; if either is null, the call fails before the
      // fragment runs.
      Intrinsics.checkNotNullParameter(p1, "p0");
      Intrinsics.checkNotNullParameter(p2, "p1");
      ((SelectCategoryFragment)this.receiver).onLockedCategoryResult(p1, p2);
   }
}
