/*
 * Bound function reference with one argument that casts it to PurchaseStatus and calls
 * SubscriptionFragment.handleSubscriptionResponse on its receiver, returning Unit. EventObserver
 * uses it as the success callback for navigation events.
 */
package com.norsavan.affirmations.ui.subscription;

import billing.model.PurchaseStatus;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SubscriptionResponseAdapter extends FunctionReferenceImpl implements Function1 {
    SubscriptionResponseAdapter(Object receiver) {
        super(1, receiver, SubscriptionFragment.class, "handleSubscriptionResponse", "handleSubscriptionResponse(Lbilling/model/PurchaseStatus;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        handleSubscriptionResponse((PurchaseStatus) obj);
        return Unit.INSTANCE;
    }

    public final void handleSubscriptionResponse(PurchaseStatus p0) {
        // A null status throws here before the fragment is reached; the receiver must be a
        // SubscriptionFragment or the cast fails.
        Intrinsics.checkNotNullParameter(p0, "p0");
        SubscriptionFragment.handleSubscriptionResponse((SubscriptionFragment) this.receiver, p0);
    }
}
