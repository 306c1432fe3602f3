/*
 * Wraps SelectCategoryFragment.onCategorySelected as a one-argument Kotlin function that is handed
 * to CategoryAdapter as its select callback. invoke casts the category, forwards it and returns
 * Unit.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.motivation.model.QuoteCategory;

import org.jetbrains.annotations.NotNull;

final class SelectedCategoryHandler extends FunctionReferenceImpl implements Function1 {
   SelectedCategoryHandler(SelectCategoryFragment fragment) {
      super(1, fragment, SelectCategoryFragment.class, "onCategorySelected",
              "onCategorySelected(Lcom/norsavan/affirmations/domain/model/YourQuoteCategory;)V", 0);
   }

   @Override
   public Object invoke(Object category) {
      this.handle((QuoteCategory)category);
      return Unit.INSTANCE;
   }

   public final void handle(@NotNull QuoteCategory p1) {
      // A null category fails here with the Kotlin null-parameter exception, so the view model's
      // selectCategory never receives null from this path.
      Intrinsics.checkNotNullParameter(p1, "p0");
      ((SelectCategoryFragment)this.receiver).onCategorySelected(p1);
   }
}
