/*
 * Wraps SelectCategoryFragment.onLockedCategoryClicked as a one-argument Kotlin function that is
 * handed to CategoryAdapter as its locked-category callback. invoke casts the category, forwards
 * it and returns Unit.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.motivation.model.QuoteCategory;

import org.jetbrains.annotations.NotNull;

final class LockedCategoryClickHandler extends FunctionReferenceImpl implements Function1 {
   LockedCategoryClickHandler(SelectCategoryFragment fragment) {
      super(1, fragment, SelectCategoryFragment.class, "onLockedCategoryClicked",
              "onLockedCategoryClicked(Lapp/motivation/model/QuoteCategory;)V", 0);
   }

   @Override
   public Object invoke(Object category) {
      this.handle((QuoteCategory)category);
      return Unit.INSTANCE;
   }

   public final void handle(@NotNull QuoteCategory p1) {
      // A null category fails here with the Kotlin null-parameter exception, so
      // onLockedCategoryClicked never receives null.
      Intrinsics.checkNotNullParameter(p1, "p0");
      ((SelectCategoryFragment)this.receiver).onLockedCategoryClicked(p1);
   }
}
