/*
 * Bound reference handed to the quote adapter as its tap callback. It forwards the quote to
 * HistoryFragment.onQuoteClicked on the receiver fragment, which writes the quote id to the
 * activity intent and returns home.
 */
package com.norsavan.affirmations.ui.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.motivation.model.Quote;

import collections.FunctionReference;

final class QuoteClickedRef extends FunctionReference implements Function1 {
    QuoteClickedRef(Object receiver) {
        super(1, receiver, HistoryFragment.class, "onClicked", "onClicked(Lcom/norsavan/affirmations/domain/model/Quote;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        onClicked((Quote) p1);
        return Unit.INSTANCE;
    }

    public final void onClicked(Quote quote) {
        // A null quote throws here, before the fragment is reached.
        Intrinsics.checkNotNullParameter(quote, "p0");
        HistoryFragment.onQuoteClicked(((HistoryFragment) this.receiver), quote);
    }
}
