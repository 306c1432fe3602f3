/*
 * Wraps SelectCategoryFragment.handleError as a two-argument Kotlin function that serves as the
 * error callback of the categories observer. invoke casts the message and throwable, forwards both
 * and returns Unit.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class ErrorHandler extends FunctionReferenceImpl implements Function2 {
   ErrorHandler(SelectCategoryFragment fragment) {
      super(2, fragment, SelectCategoryFragment.class, "handleError",
              "handleError(Ljava/lang/String;Ljava/lang/Throwable;)V", 0);
   }

   @Override
   public Object invoke(Object message, Object exception) {
      this.handle((String)message, (Throwable)exception);
      return Unit.INSTANCE;
   }

   public final void handle(@NotNull String p1, @Nullable Throwable p2) {
      // Only the message is checked; the throwable may be null and is passed on unchanged.
      Intrinsics.checkNotNullParameter(p1, "p0");
      ((SelectCategoryFragment)this.receiver).handleError(p1, p2);
   }
}
