/*
 * Bound function reference that calls SubscriptionFragment.showProgressBar on the fragment it
 * holds as receiver and returns Unit; SubscriptionFragment hands it to EventObserver as the
 * show-loading callback.
 */
package com.norsavan.affirmations.ui.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ShowLoadingAdapter extends FunctionReferenceImpl implements Function0 {
    ShowLoadingAdapter(Object receiver) {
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
