/*
 * Each suspending method is written in its Java form: a trailing Continuation and an Object
 * return, which holds either the value or the coroutine-suspended marker, so Kotlin callers see a
 * suspend function. Most outcomes come back wrapped in kotlin.Result, and validity is also exposed
 * as a Flow.
 */
package domain.repository;

import android.app.Activity;

import java.util.List;

import billing.model.PurchaseStatus;
import billing.model.PurchasedSubscription;
import billing.model.SubscriptionDetails;
import billing.model.SubscriptionType;
import kotlin.Result;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

/**
 * Billing state (subscription/data/SubscriptionRepositoryImpl). Premium and subscribed mean an
 * active purchased subscription, not a ready billing client.
 */
public interface SubscriptionRepository {
    /**
     * Plain call with no Continuation, so it answers without suspending.
     */
    boolean isBillingReady();

    Object initSubscription(Continuation<? super Result<PurchaseStatus>> continuation);

    /**
     * Not suspending: returns the Flow at once, and values arrive as it is collected.
     */
    Flow<Boolean> isSubscriptionValidFlow();

    Object launchBillingFlow(Activity activity, SubscriptionDetails details, Continuation<? super Result<PurchaseStatus>> continuation);

    Object getSubscriptionDetails(SubscriptionType[] skus, Continuation<? super Result<? extends List<SubscriptionDetails>>> continuation);

    Object getPurchasedSubscription(Continuation<? super Result<PurchasedSubscription>> continuation);

    Object getSubscription(Continuation<? super Result<PurchasedSubscription>> continuation);

    Object isSubscribed(Continuation<? super Boolean> continuation);

    Object isPremium(Continuation<? super Boolean> continuation);

    Object validateSubscription(Continuation<? super Result<Unit>> continuation);

    Object destroySubscription(Continuation<? super Result<Unit>> continuation);
}
