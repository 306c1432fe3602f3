/*
 * Runs when the delete-all confirmation dialog confirms. It has the fragment's view model delete
 * all history, then calls the fragment's sendReloadQuotesResult, in that order.
 */
package com.norsavan.affirmations.ui.history;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import collections.Lambda;

final class DeleteAllConfirmHandler extends Lambda implements Function1 {
    final HistoryFragment fragment;

    DeleteAllConfirmHandler(HistoryFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public final void confirm(Unit it) {
        HistoryFragment.getViewModelFor(this.fragment).deleteAllHistory();
        fragment.sendReloadQuotesResult();
    }

    @Override
    public Object invoke(Object p1) {
        confirm((Unit) p1);
        return Unit.INSTANCE;
    }
}
