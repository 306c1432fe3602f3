package com.norsavan.affirmations.ui.subscription;

import billing.model.SubscriptionDetails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Bound function reference with one argument. It casts the value to SubscriptionDetails and calls
 * SubscriptionFragment.handleSelectedSubscription on its receiver, then returns Unit.
 * LiveDataObserverWrapper wraps it for the selected-subscription LiveData.
 */
final class SelectedSubscriptionAdapter extends FunctionReferenceImpl implements Function1 {
    SelectedSubscriptionAdapter(Object receiver) {
        super(1, receiver, SubscriptionFragment.class, "handleSelectedSubscription", "handleSelectedSubscription(Lcom/norsavan/subscription/domain/model/SubscriptionDetails;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // A null value passes the cast; handleSelectedSubscription treats it as no selection.
        handleSelectedSubscription((SubscriptionDetails) obj);
        return Unit.INSTANCE;
    }

    public final void handleSelectedSubscription(SubscriptionDetails p0) {
        SubscriptionFragment.handleSelectedSubscription((SubscriptionFragment) this.receiver, p0);
    }
}
