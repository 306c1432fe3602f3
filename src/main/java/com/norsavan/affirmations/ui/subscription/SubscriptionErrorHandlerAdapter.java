/*
 * Bound function reference with two arguments that casts them to a String and a Throwable and
 * calls SubscriptionFragment.handleSubscriptionError on its receiver, returning Unit.
 * EventObserver uses it as the error callback for navigation events.
 */
package com.norsavan.affirmations.ui.subscription;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class SubscriptionErrorHandlerAdapter extends FunctionReferenceImpl implements Function2 {
    SubscriptionErrorHandlerAdapter(Object receiver) {
        super(2, receiver, SubscriptionFragment.class, "handleSubscriptionError", "handleSubscriptionError(Ljava/lang/String;Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        handleSubscriptionError((String) obj, (Throwable) obj2);
        return Unit.INSTANCE;
    }

    public final void handleSubscriptionError(String p0, Throwable p1) {
        // The string must be non-null or this throws before the fragment is reached; the Throwable
        // may be null.
        Intrinsics.checkNotNullParameter(p0, "p0");
        SubscriptionFragment.handleSubscriptionError((SubscriptionFragment) this.receiver, p0, p1);
    }
}
