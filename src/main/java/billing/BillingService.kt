/*
 * Wraps the Play Billing client behind the app's billing contract and turns its callback APIs into
 * suspending calls that return a PurchaseStatus or throw an EventException. init must connect
 * first. querySkuDetails then caches the ProductDetails that launchBillingFlow needs to find the
 * chosen product. Purchase results reach onPurchasesUpdated, which stores them through
 * handlePurchases and acknowledges each one; the acknowledgment callback then resumes the
 * continuation held in pendingResult. That is how both launchBillingFlow and
 * queryActiveSubscriptions finish. Library response codes and the class's own codes are each
 * mapped to a localized message and a debug key.
 */
package billing

import android.app.Activity
import android.content.Context
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import app.core.contracts.ResourceProvider
import app.core.contracts.BillingClient as BillingDataSource
import error.ErrorException
import error.EventException
import java.util.Calendar
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import billing.model.PurchaseStatus
import billing.model.PurchasedSubscription
import billing.model.SubscriptionDetails
import billing.model.SubscriptionPeriod
import billing.model.SubscriptionType
import res.StringRes

class BillingService(
  private val context: Context,
  private val resourceDataSource: ResourceProvider
) : BillingDataSource {
  /**
   * Null until init builds it, and null again after disconnect, so the next init builds a fresh
   * client.
   */
  private var billingClient: BillingClient? = null
  /**
   * Replaced wholesale by each handlePurchases call; hasPurchased and getPurchasedSubscription
   * read it.
   */
  private var purchases: List<Purchase> = listOf()
  /**
   * Raw library products from the last successful details query; launchBillingFlow looks products
   * up here by id.
   */
  private var skuDetails: List<ProductDetails> = listOf()
  /**
   * Continuation of a purchase flow or purchase query that is waiting for an acknowledgment or
   * error callback; whoever resumes it sets it back to null.
   */
  private var pendingResult: CancellableContinuation<PurchaseStatus>? = null

  /**
   * Purchase listener: a successful update goes on to acknowledgment, and any other result fails
   * the waiting continuation with the response code. The field is cleared even when nothing was
   * waiting.
   */
  private fun onPurchasesUpdated(billingResult: BillingResult, newPurchases: List<Purchase>?) {
    if (billingResult.responseCode == BillingResponseCode.OK && newPurchases != null)
      handlePurchases(newPurchases)
    else
      pendingResult?.let { notifyError(it, billingResult.responseCode) }.also {
        pendingResult = null
      }
  }

  /**
   * Builds the client once, then returns OK at once if it is already connected; otherwise it
   * suspends until setup finishes or the connection drops. A non-OK setup result or a disconnect
   * makes this call throw an EventException.
   */
  suspend fun init(): PurchaseStatus {
    if (billingClient == null)
      billingClient = BillingClient.newBuilder(context)
          .setListener { billingResult, newPurchases -> onPurchasesUpdated(billingResult, newPurchases) }
          .enablePendingPurchases().build()
    if (billingClient?.isReady == true) {
      Logger.i("billingClient initialized")
      return BillingResult.newBuilder().setResponseCode(BillingResponseCode.OK).build()
        .toResult()
    }

    // The connection listener resumes the continuation from exactly one of its two callbacks,
    // through notifyBillingResult or notifyDisconnected.
    return suspendCancellableCoroutine { continuation ->
      billingClient?.startConnection(object : BillingClientStateListener {
        override fun onBillingSetupFinished(br: BillingResult) =
          notifyBillingResult(continuation, br)


        override fun onBillingServiceDisconnected() =
          notifyDisconnected(continuation)

      })
    }.toResult()
      .also { result ->
        if (result.isRecoverable)
          Logger.i("billingClient initialized"); validateSubscription()
      }
  }

  /**
   * Skips the store query while a purchase flow holds pendingResult, so that continuation is not
   * overwritten. A failed query leaves the cached purchases to decide.
   */
  suspend fun validateSubscription(): Boolean {
    try {
      if (pendingResult == null) queryActiveSubscriptions()
    } catch (e: EventException) {
      // a failed query is ignored, the current purchases decide
    }
    return hasPurchased()
  }

  /**
   * The contract methods delegate to the public methods here; requestConnection reuses init and
   * hasActivePurchase reuses validateSubscription.
   */
  override fun isReady(): Boolean = billingClient?.isReady == true
  override suspend fun requestConnection(): PurchaseStatus = init()
  override suspend fun launchPurchaseFlow(activity: Activity, details: SubscriptionDetails): PurchaseStatus =
    launchBillingFlow(activity, details)
  override suspend fun queryPurchases(): PurchasedSubscription = getPurchasedSubscription()
  override fun destroy() = disconnect()
  override suspend fun queryProductDetails(types: Array<SubscriptionType>): List<SubscriptionDetails> = querySkuDetails(types)
  override suspend fun hasActivePurchase(): Boolean = validateSubscription()

  /**
   * Ends the connection only when it is ready; clearing the field makes a later init build a new
   * client.
   */
  fun disconnect() {
    if (billingClient?.isReady == true) {
      billingClient?.endConnection(); billingClient =
        null; Logger.i("billingClient destroyed")
    }
  }

  /**
   * Requires querySkuDetails to have run first, because the product must already be in skuDetails
   * or this throws NoSuchElementException. The first offer's token is sent, or an empty string if
   * there is none. The call suspends until the acknowledgment or error callback resumes
   * pendingResult.
   */
  suspend fun launchBillingFlow(
    activity: Activity,
    details: SubscriptionDetails
  ): PurchaseStatus {
    val productDetails = skuDetails.firstOrNull { it.productId == details.sku }
      ?: throw NoSuchElementException("Collection contains no element matching the predicate.")

    val productParams = listOf(
      BillingFlowParams.ProductDetailsParams.newBuilder()
        .setProductDetails(productDetails)
        .setOfferToken(productDetails.subscriptionOfferDetails?.firstOrNull()?.offerToken.orEmpty())
        .build()
    )
    return suspendCancellableCoroutine { continuation ->
      pendingResult = continuation
      val params = BillingFlowParams.newBuilder()
        .setProductDetailsParamsList(productParams)
        .build()
      billingClient?.launchBillingFlow(activity, params)
    }
  }

  /**
   * True if any cached purchase is in the PURCHASED state; pending purchases do not count.
   */
  private fun hasPurchased(): Boolean =
    purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED }

  /**
   * Uses the first cached purchase and queries details for every subscription type, which also
   * refreshes skuDetails. It matches the purchase's product ids to a sku ignoring case, then
   * derives the end date.
   */
  @Throws(ErrorException::class, EventException::class)
  suspend fun getPurchasedSubscription(): PurchasedSubscription {
    val purchase = purchases.firstOrNull() ?: throw ErrorException(
      resourceDataSource.getString(StringRes.v1_subscription_not_purchased)
    )
    val details = querySkuDetails(SubscriptionType.values())
      .firstOrNull { details ->
        purchase.products.any {
          it.equals(
            details.sku,
            true
          )
        }
      } ?: throw EventException(
        getErrorMessage(SUBSCRIPTION_NOT_FOUND),
        SUBSCRIPTION_NOT_FOUND,
        getDebugMessage(SUBSCRIPTION_NOT_FOUND)
      )

    // End date is the purchase time plus 24 * periodDays hours plus periodMonths months. For
    // example, with periodDays 3 and periodMonths 1, a purchase on Jan 10 at 12:00 ends on Feb 13
    // at 12:00.
    return details.subscriptionPeriod.let { period ->
      Calendar.getInstance().apply {
        timeInMillis = purchase.purchaseTime
        add(Calendar.HOUR, 24 * period.periodDays)
        add(Calendar.MONTH, period.periodMonths)
      }
    }.let { endDate ->
      details to PurchasedSubscription(
        details,
        purchase.purchaseTime,
        endDate.time,
        purchase.purchaseState == Purchase.PurchaseState.PURCHASED
      )
    }.second
  }

  // Queries the product details of the given subscription types
  suspend fun querySkuDetails(types: Array<SubscriptionType>): List<SubscriptionDetails> {

    // Every requested type becomes one subscription product keyed by its sku.
    val params = QueryProductDetailsParams.newBuilder()
      .setProductList(
        types.map {
          QueryProductDetailsParams.Product.newBuilder()
            .setProductId(it.sku)
            .setProductType(BillingClient.ProductType.SUBS)
            .build()
        }
      )


    return params.querySkuDetailsAsync()
  }

  /**
   * Builds the params and suspends until the details callback resumes through
   * notifySkuDetailsResponse.
   */
  private suspend fun QueryProductDetailsParams.Builder.querySkuDetailsAsync(): List<SubscriptionDetails> =
    suspendCancellableCoroutine { continuation ->
      billingClient?.queryProductDetailsAsync(build()) { br, list ->
        notifySkuDetailsResponse(
          continuation,
          br,
          list
        )
      }
    }

  /**
   * Fails with SERVICE_DISCONNECTED when there is no usable client, after clearing the cached
   * purchases. A non-empty OK result parks the continuation in pendingResult so the acknowledgment
   * callback resumes it. Any other result stores the returned list and resumes directly with that
   * status.
   */
  private suspend fun queryActiveSubscriptions(): PurchaseStatus = suspendCancellableCoroutine { continuation ->
    if (billingClient?.isReady == false) {
      handlePurchases(listOf())
      notifyError(continuation, BillingResponseCode.SERVICE_DISCONNECTED)
      return@suspendCancellableCoroutine
    } else if (billingClient == null) {
      handlePurchases(listOf())
      notifyError(
        continuation,
        BillingResponseCode.SERVICE_DISCONNECTED
      )
    }
    val params = QueryPurchasesParams.newBuilder()
      .setProductType("subs")
      .build()
    billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
      if (billingResult.responseCode == BillingResponseCode.OK && purchases.isNotEmpty()) {
        pendingResult = continuation
        handlePurchases(purchases)
      } else {
        handlePurchases(purchases); continuation.resume(
        billingResult.toResult()
      )
      }
    }
  }

  /**
   * Every error path goes through here, so callers see an EventException carrying the code, a
   * localized message and a debug key.
   */
  private fun <T> notifyError(
    continuation: CancellableContinuation<T>,
    code: Int
  ) {
    continuation.resumeWithException(
      EventException(getErrorMessage(code), code, getDebugMessage(code))
    )
  }

  /**
   * Library codes that are not listed here, ERROR among them, fall back to the general billing
   * error string.
   */
  private fun getErrorMessage(billingResultCode: Int): String {

    val id = when (billingResultCode) {
      BillingResponseCode.USER_CANCELED -> StringRes.v1_subscription_user_canceled
      BillingResponseCode.SERVICE_UNAVAILABLE -> StringRes.v1_subscription_service_unavailable
      BillingResponseCode.BILLING_UNAVAILABLE -> StringRes.v1_subscription_billing_unavailable
      BillingResponseCode.ITEM_UNAVAILABLE -> StringRes.v1_subscription_item_unavailable
      BillingResponseCode.DEVELOPER_ERROR -> StringRes.v1_subscription_developer_error
      BillingResponseCode.SERVICE_DISCONNECTED, CONNECTION_LOST -> StringRes.v1_subscription_service_disconnected
      BillingResponseCode.FEATURE_NOT_SUPPORTED -> StringRes.v1_subscription_feature_not_supported
      BillingResponseCode.SERVICE_TIMEOUT -> StringRes.v1_subscription_service_timeout
      BillingResponseCode.ITEM_ALREADY_OWNED -> StringRes.v1_subscription_item_already_owned
      BillingResponseCode.ITEM_NOT_OWNED -> StringRes.v1_subscription_item_not_owned
      SUBSCRIPTION_NOT_FOUND -> StringRes.v1_subscription_not_found
      else -> StringRes.v1_subscription_billing_general_error
    }
    return resourceDataSource.getString(id)
  }

  /**
   * Produces keys such as v1_subscription_user_canceled. Unlisted codes give
   * v1_subscription_unknown_error.
   */
  private fun getDebugMessage(billingResultCode: Int): String {
    val text = when (billingResultCode) {
      BillingResponseCode.USER_CANCELED -> "user_canceled"
      BillingResponseCode.SERVICE_UNAVAILABLE -> "service_unavailable"
      BillingResponseCode.BILLING_UNAVAILABLE -> "billing_unavailable"
      BillingResponseCode.ITEM_UNAVAILABLE -> "item_unavailable"
      BillingResponseCode.DEVELOPER_ERROR -> "developer_error"
      BillingResponseCode.ERROR -> "error"
      BillingResponseCode.FEATURE_NOT_SUPPORTED -> "feature_not_supported"
      BillingResponseCode.SERVICE_DISCONNECTED, CONNECTION_LOST -> "service_disconnected"
      BillingResponseCode.SERVICE_TIMEOUT -> "service_timeout"
      BillingResponseCode.ITEM_ALREADY_OWNED -> "item_already_owned"
      BillingResponseCode.ITEM_NOT_OWNED -> "item_not_owned"
      SUBSCRIPTION_NOT_FOUND -> "subscription_not_found"
      else -> "unknown_error"
    }
    return "v1_subscription_$text"
  }

  /**
   * Resumes connection setup normally only on OK; every other code becomes an EventException.
   */
  private fun notifyBillingResult(
    continuation: CancellableContinuation<BillingResult>,
    br: BillingResult
  ) {
    if (br.responseCode == BillingResponseCode.OK) {
      continuation.resume(br)
    } else {
      notifyError(continuation, br.responseCode)
    }
  }

  private fun notifyDisconnected(continuation: CancellableContinuation<BillingResult>) {
    notifyError(continuation, CONNECTION_LOST)
  }

  /**
   * Caches the raw list in skuDetails for launchBillingFlow before mapping it. An OK result with a
   * null or empty list is reported as SUBSCRIPTION_NOT_FOUND instead of succeeding with nothing.
   * The mapping can throw when a product has no usable offer.
   */
  private fun notifySkuDetailsResponse(
    continuation: CancellableContinuation<List<SubscriptionDetails>>,
    br: BillingResult,
    list: List<ProductDetails>?,
  ) {
    val code = br.responseCode
    if (code == BillingResponseCode.OK && list != null && list.isNotEmpty()) {
      skuDetails = list
      val details = list.map { it.toSkuDetails() }
      Logger.i("sku details: ${details.joinToString { it.sku }}")
      continuation.resume(details)
    } else {
      notifyError(continuation, if (code == BillingResponseCode.OK) SUBSCRIPTION_NOT_FOUND else code)
    }
  }

  /**
   * Stores the list first so hasPurchased sees it, then acknowledges every token.
   */
  private fun handlePurchases(newPurchases: List<Purchase>) {
    purchases = newPurchases
    Logger.i(
        newPurchases.joinToString {
          it.products.joinToString()
        }.let{ "purchases: $it" }
    )
    newPurchases.forEach {
      it.purchaseToken.acknowledgePurchase()
    }
  }

  // acknowledge purchase
  private fun String.acknowledgePurchase() {
    val params = AcknowledgePurchaseParams.newBuilder()
      .setPurchaseToken(this)
      .build()
    billingClient?.acknowledgePurchase(params) { billingResult ->
      if (billingResult.responseCode == BillingResponseCode.OK)
        pendingResult?.resume(billingResult.toResult())
      else
        pendingResult?.let { notifyError(it, billingResult.responseCode) }
      pendingResult = null
    }
  }

  /**
   * Picks two offers: the first offer overall supplies the price and currency, and the first offer
   * with a free phase (or the first offer if none has one) supplies the trial and the main paid
   * phase. A phase counts as free when it costs 0 micros or its formatted price is "Free". Missing
   * offers or phases throw SUBSCRIPTION_NOT_FOUND.
   */
  private fun ProductDetails.toSkuDetails(): SubscriptionDetails {
    val subscription = subscriptionOfferDetails?.firstOrNull()
      ?: throw EventException(
        getErrorMessage(SUBSCRIPTION_NOT_FOUND),
        SUBSCRIPTION_NOT_FOUND,
        getDebugMessage(SUBSCRIPTION_NOT_FOUND)
      )
    val offers = subscriptionOfferDetails
    if (offers.isNullOrEmpty())
      throw EventException(
        getErrorMessage(SUBSCRIPTION_NOT_FOUND),
        SUBSCRIPTION_NOT_FOUND,
        getDebugMessage(SUBSCRIPTION_NOT_FOUND)
      )
    // an offer with a free phase is preferred
    val offer = offers.firstOrNull { details ->
      details.pricingPhases.pricingPhaseList.any {
        it.priceAmountMicros == 0L || it.formattedPrice == "Free"
      }
    } ?: offers.first()
    val trialPeriod = offer.pricingPhases.pricingPhaseList
      .firstOrNull { it.priceAmountMicros == 0L || it.formattedPrice == "Free" }
      ?.billingPeriod
    // From the first offer, takes the first phase whose billing period is not P3D.
    val pricingPhase = subscription.pricingPhases.pricingPhaseList
      .firstOrNull { it.billingPeriod != "P3D" }
      ?: throw EventException(
        getErrorMessage(SUBSCRIPTION_NOT_FOUND),
        SUBSCRIPTION_NOT_FOUND,
        getDebugMessage(SUBSCRIPTION_NOT_FOUND)
      )
    // The first paid phase of the chosen offer gives the displayed price and the period.
    val mainPricingPhase = offer.pricingPhases.pricingPhaseList
      .firstOrNull { it.priceAmountMicros != 0L && it.formattedPrice != "Free" }
      ?: throw EventException(
        getErrorMessage(SUBSCRIPTION_NOT_FOUND),
        SUBSCRIPTION_NOT_FOUND,
        getDebugMessage(SUBSCRIPTION_NOT_FOUND)
      )
    // The price is in micros, so 4990000 becomes 4.99. The regex turns "$4.99" into "$" and "4,99
    // €" into "€".
    return SubscriptionDetails(
      productId,
      pricingPhase.priceAmountMicros / 1E06,
      // strips the amount, leaving the currency
      Regex("\\d+[.,]?\\d*\\s?").replace(pricingPhase.formattedPrice, ""),
      mainPricingPhase.formattedPrice,
      SubscriptionPeriod(mainPricingPhase.billingPeriod),
      trialPeriod?.let { SubscriptionPeriod(it) },
      title,
      description
    )
  }

  /**
   * The success flag is true only for OK; the debug message and code are passed through unchanged.
   */
  private fun BillingResult.toResult(): PurchaseStatus =
    PurchaseStatus(debugMessage, responseCode, responseCode == BillingResponseCode.OK)

  /**
   * Extra codes used alongside the library's response codes in the two message mappings: one for a
   * dropped connection and one for a missing product or offer.
   */
  companion object {
    private const val CONNECTION_LOST = 9
    private const val SUBSCRIPTION_NOT_FOUND = 10
  }
}
