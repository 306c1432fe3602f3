/*
 * Bound reference handed to the quote adapter as its share callback. It casts the argument to
 * Quote and forwards it to HistoryFragment.onShareClicked on the receiver fragment, which shares
 * the quote text.
 */
package com.norsavan.affirmations.ui.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.motivation.model.Quote;

import collections.FunctionReference;

final class ShareClickedRef extends FunctionReference implements Function1 {
    ShareClickedRef(Object receiver) {
        super(1, receiver, HistoryFragment.class, "onShareClicked", "onShareClicked(Lcom/norsavan/affirmations/domain/model/Quote;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        onShare((Quote) p1);
        return Unit.INSTANCE;
    }

    public final void onShare(Quote quote) {
        // A null quote throws here, before the fragment is reached.
        Intrinsics.checkNotNullParameter(quote, "p0");
        HistoryFragment.onShareClicked(((HistoryFragment) this.receiver), quote);
    }
}
