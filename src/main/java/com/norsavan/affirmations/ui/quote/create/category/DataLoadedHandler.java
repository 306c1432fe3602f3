/*
 * Wraps SelectCategoryFragment.onDataLoaded as a one-argument Kotlin function that serves as the
 * data callback of the categories observer. invoke casts the value to a List, forwards it and
 * returns Unit.
 */
package com.norsavan.affirmations.ui.quote.create.category;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.motivation.model.QuoteCategory;

import org.jetbrains.annotations.NotNull;

final class DataLoadedHandler extends FunctionReferenceImpl implements Function1 {
   DataLoadedHandler(SelectCategoryFragment fragment) {
      super(1, fragment, SelectCategoryFragment.class, "onDataLoaded", "onDataLoaded(Ljava/util/List;)V", 0);
   }

   @Override
   public Object invoke(Object categories) {
      this.handle((List)categories);
      return Unit.INSTANCE;
   }

   public final void handle(@NotNull List<QuoteCategory> p1) {
      // A null list fails here with the Kotlin null-parameter exception before the fragment is
      // reached.
      Intrinsics.checkNotNullParameter(p1, "p0");
      ((SelectCategoryFragment)this.receiver).onDataLoaded(p1);
   }
}
