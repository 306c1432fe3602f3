/*
 * Bound function reference that calls SubscriptionFragment.hideProgressBar on its receiver and
 * returns Unit; SubscriptionFragment hands it to ResourceObserver for the plan list.
 */
package com.norsavan.affirmations.ui.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class HideProgressBarAdapter extends FunctionReferenceImpl implements Function0 {
    HideProgressBarAdapter(Object receiver) {
        super(0, receiver, SubscriptionFragment.class, "hideProgressBar", "hideProgressBar()V", 0);
    }

    @Override
    public Object invoke() {
        hideProgressBar();
        return Unit.INSTANCE;
    }

    public final void hideProgressBar() {
        // The receiver must be a SubscriptionFragment, or the cast throws ClassCastException.
        SubscriptionFragment.hideProgressBar((SubscriptionFragment) this.receiver);
    }
}
