/*
 * Bound function reference that calls SubscriptionFragment.showProgressBar on its receiver and
 * returns Unit; SubscriptionFragment hands it to ResourceObserver for the plan list.
 */
package com.norsavan.affirmations.ui.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ShowProgressBarAdapter extends FunctionReferenceImpl implements Function0 {
    ShowProgressBarAdapter(Object receiver) {
        super(0, receiver, SubscriptionFragment.class, "showProgressBar", "showProgressBar()V", 0);
    }

    @Override
    public Object invoke() {
        showProgressBar();
        return Unit.INSTANCE;
    }

    public final void showProgressBar() {
        // The receiver must be a SubscriptionFragment, or the cast throws ClassCastException.
        SubscriptionFragment.showProgressBar((SubscriptionFragment) this.receiver);
    }
}
