/*
 * Bound function reference that calls SubscriptionFragment.hideProgressBar on the fragment it
 * holds as receiver and returns Unit; SubscriptionFragment hands it to EventObserver as the
 * hide-loading callback.
 */
package com.norsavan.affirmations.ui.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class HideLoadingAdapter extends FunctionReferenceImpl implements Function0 {
    HideLoadingAdapter(Object receiver) {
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
