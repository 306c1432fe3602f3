/*
 * Declares a billing contract whose methods, apart from isReady and destroy, are Kotlin suspend
 * functions called from Java: each takes a Continuation and returns either its result or the
 * coroutine suspension marker.
 */
package app.core.contracts;

import android.app.Activity;

import java.util.List;

import kotlin.coroutines.Continuation;

import billing.model.PurchaseStatus;
import billing.model.PurchasedSubscription;
import billing.model.SubscriptionDetails;
import billing.model.SubscriptionType;

import error.ErrorException;
import error.EventException;

public interface BillingClient {

    boolean isReady();

    Object requestConnection(Continuation<? super PurchaseStatus> continuation);

    Object launchPurchaseFlow(Activity activity, SubscriptionDetails details, Continuation<? super PurchaseStatus> continuation);

    /**
     * Only queryPurchases declares checked exceptions, ErrorException and EventException.
     */
    Object queryPurchases(Continuation<? super PurchasedSubscription> continuation) throws ErrorException, EventException;

    void destroy();

    Object queryProductDetails(SubscriptionType[] types, Continuation<? super List<SubscriptionDetails>> continuation);

    Object hasActivePurchase(Continuation<? super Boolean> continuation);
}
