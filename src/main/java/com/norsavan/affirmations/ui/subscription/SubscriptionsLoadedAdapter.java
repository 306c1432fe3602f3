/*
 * Bound function reference with one argument that casts it to a List and calls
 * SubscriptionFragment.onSubscriptionsLoaded on its receiver, returning Unit. ResourceObserver
 * uses it as the data callback for the plan list.
 */
package com.norsavan.affirmations.ui.subscription;

import billing.model.SubscriptionDetails;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SubscriptionsLoadedAdapter extends FunctionReferenceImpl implements Function1 {
    SubscriptionsLoadedAdapter(Object receiver) {
        super(1, receiver, SubscriptionFragment.class, "onSubscriptionsLoaded", "onSubscriptionsLoaded(Ljava/util/List;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        onSubscriptionsLoaded((List) obj);
        return Unit.INSTANCE;
    }

    public final void onSubscriptionsLoaded(List<SubscriptionDetails> p0) {
        // A null list throws here; an empty list is passed on and leaves the price views
        // unchanged.
        Intrinsics.checkNotNullParameter(p0, "p0");
        SubscriptionFragment.onSubscriptionsLoaded((SubscriptionFragment) this.receiver, p0);
    }
}
