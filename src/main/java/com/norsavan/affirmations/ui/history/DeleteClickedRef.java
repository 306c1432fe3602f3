/*
 * Bound reference handed to the quote adapter as its delete callback. It casts the argument to
 * Quote and forwards it to HistoryFragment.onDeleteClicked on the receiver fragment, which asks
 * for confirmation before deleting.
 */
package com.norsavan.affirmations.ui.history;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.motivation.model.Quote;

import collections.FunctionReference;

final class DeleteClickedRef extends FunctionReference implements Function1 {
    DeleteClickedRef(Object receiver) {

        super(1, receiver, HistoryFragment.class, "onDeleteClicked", "onDeleteClicked(Lcom/norsavan/affirmations/domain/model/Quote;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        onDelete((Quote) p1);
        return Unit.INSTANCE;
    }

    public final void onDelete(Quote quote) {
        // A null quote throws here, before the fragment is reached.
        Intrinsics.checkNotNullParameter(quote, "p0");
        HistoryFragment.onDeleteClicked(((HistoryFragment) this.receiver), quote);
    }
}
