/*
 * Bound reference handed to the quote adapter as its favourite callback. It forwards the quote to
 * HistoryFragment.onFavouriteClicked on the receiver fragment, which has the view model invert
 * that quote's favourite state.
 */
package com.norsavan.affirmations.ui.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.motivation.model.Quote;

import collections.FunctionReference;

final class FavouriteClickedRef extends FunctionReference implements Function1 {
    FavouriteClickedRef(Object receiver) {
        super(1, receiver, HistoryFragment.class, "onFavouriteClicked", "onFavouriteClicked(Lcom/norsavan/affirmations/domain/model/Quote;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        onFavourite((Quote) p1);
        return Unit.INSTANCE;
    }

    public final void onFavourite(Quote quote) {
        // A null quote throws here, before the fragment is reached.
        Intrinsics.checkNotNullParameter(quote, "p0");
        HistoryFragment.onFavouriteClicked(((HistoryFragment) this.receiver), quote);
    }
}
