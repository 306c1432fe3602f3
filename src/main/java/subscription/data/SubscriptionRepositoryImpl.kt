/*
 * Wraps a billing client and a toggle state store behind SubscriptionRepository, holding back
 * billing calls until a connection attempt has finished. initSubscription records the connection
 * outcome and wakes a caller parked in awaitResult. launchBillingFlow, getSubscriptionDetails,
 * getPurchasedSubscription and validateSubscription wait for that outcome first. Each turns caught
 * EventException, and in getPurchasedSubscription also ErrorException, into a logged
 * Result.failure. Purchase and validation outcomes are written to the store, and the store's
 * active flow is mirrored into an analytics user property.
 */
package subscription.data

import android.app.Activity
import analytics.EventLoggerRepository
import app.core.contracts.BillingClient as BillingDataSource
import app.core.contracts.ToggleStateStore
import billing.model.PurchaseStatus
import billing.model.PurchasedSubscription
import billing.model.SubscriptionDetails
import billing.model.SubscriptionType
import domain.SubscriptionRepository
import error.ErrorException
import error.EventException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onEach
import logging.Logger
import util.resumeSafely

class SubscriptionRepositoryImpl(
    private val billingDataSource: BillingDataSource,
    private val subscriptionDataSource: ToggleStateStore,
    private val eventLoggerRepository: EventLoggerRepository
) : SubscriptionRepository {
    /**
     * Null until initSubscription has run; any non-null value, success or failure, lets
     * awaitResult return at once.
     */
    private var lastResult: Result<PurchaseStatus>? = null

    // Caller waiting in awaitResult() until init() has finished
    private var pendingContinuation: CancellableContinuation<Result<PurchaseStatus>>? = null

    private val hasNoResult get() = lastResult == null

    // Suspends until init() has produced a result
    private suspend fun awaitResult() {
        // Suspends only while no result exists. The resumed value is discarded, so callers go on
        // even after a failed connection and rely on the following billing call to fail.
        if (hasNoResult) suspendCancellableCoroutine<Result<PurchaseStatus>> { continuation ->
            pendingContinuation = continuation
        }
    }

    override fun isBillingReady(): Boolean = billingDataSource.isReady()
    override suspend fun initSubscription(): Result<PurchaseStatus> {
        val result = try {
            Result.success(billingDataSource.requestConnection())
        } catch (exception: EventException) {
            Logger.d(exception)
            Result.failure(exception)
        }
        // Set before resuming so callers arriving afterwards skip suspension; the continuation is
        // then cleared so a later initSubscription call doesn't resume it again.
        lastResult = result
        pendingContinuation?.resumeSafely(result)
        pendingContinuation = null
        return result
    }

    override fun isSubscriptionValidFlow(): Flow<Boolean> {
        // onEach writes "active" or "no" for every emitted value, and only while the flow is
        // collected.
        return subscriptionDataSource.getActiveStateFlow().onEach { isActive ->
            eventLoggerRepository.setUserProperty(
                "is_subscription_active",
                if (isActive) {
                    "active"
                } else {
                    "no"
                }
            )
        }
    }

    override suspend fun launchBillingFlow(
        activity: Activity,
        details: SubscriptionDetails
    ): Result<PurchaseStatus> {
        return try {
            awaitResult()
            val status = billingDataSource.launchPurchaseFlow(activity, details)
            // A recoverable status unmutes and then sets active state true; otherwise active state
            // becomes false and the muted flag is left unchanged.
            if (status.isRecoverable) {
                subscriptionDataSource.setMuted(false)
            }
            subscriptionDataSource.setActiveState(status.isRecoverable)
            Result.success(status)
        } catch (exception: EventException) {
            Logger.d(exception)
            Result.failure(exception)
        }
    }

    override suspend fun getSubscriptionDetails(vararg skus: SubscriptionType): Result<List<SubscriptionDetails>> {
        return try {
            awaitResult()
            // Only the first value of the muted flow is read, and it is passed to setAvailable on
            // every returned details item.
            val active = subscriptionDataSource.getMutedFlow().first()
            val details = billingDataSource.queryProductDetails(skus)
            details.forEach { it.setAvailable(active) }
            Result.success(details)
        } catch (exception: EventException) {
            Logger.d(exception)
            Result.failure(exception)
        }
    }

    override suspend fun getPurchasedSubscription(): Result<PurchasedSubscription> {
        return try {
            awaitResult()
            Result.success(billingDataSource.queryPurchases())
        } catch (exception: EventException) {
            Logger.d(exception)
            Result.failure(exception)
        } catch (exception: ErrorException) {
            Logger.e(exception)
            Result.failure(exception)
        }
    }

    override suspend fun getSubscription(): Result<PurchasedSubscription> = getPurchasedSubscription()

    /**
     * False when the query fails, returns null, or the purchase is not active.
     */
    override suspend fun isSubscribed(): Boolean = getPurchasedSubscription().getOrNull()?.isActive() == true

    override suspend fun isPremium(): Boolean = isSubscribed()

    override suspend fun validateSubscription(): Result<Unit> {
        return try {
            awaitResult()
            val hasActive = billingDataSource.hasActivePurchase()
            subscriptionDataSource.setActiveState(hasActive)
            Result.success(Unit)
        } catch (exception: EventException) {
            // Logs at error level, unlike the other EventException handlers.
            Logger.e(exception)
            Result.failure(exception)
        }
    }

    /**
     * Does not clear lastResult or any waiting continuation, and reports success whenever destroy
     * returns normally.
     */
    override suspend fun destroySubscription(): Result<Unit> {
        billingDataSource.destroy()
        return Result.success(Unit)
    }
}
