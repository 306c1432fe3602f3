// Stand-in for Play Billing's BillingClient (the service can't be had here): talks to StandInPlayStore
// in this process and answers each call at once on the caller's thread.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class BillingClient {
  private final PurchasesUpdatedListener listener;
  private boolean ready;

  private BillingClient(PurchasesUpdatedListener listener) {
    this.listener = listener;
  }

  public static Builder newBuilder(Context context) {
    StandInPlayStore.openFor(context.getApplicationContext());
    return new Builder();
  }

  public boolean isReady() {
    return ready;
  }

  /**
   * Never calls onBillingServiceDisconnected and stays ready until endConnection, whereas Play
   * Billing reports a lost service connection through it.
   */
  public void startConnection(BillingClientStateListener stateListener) {
    ready = true;
    stateListener.onBillingSetupFinished(result(BillingResponseCode.OK));
  }

  public void endConnection() {
    ready = false;
  }

  public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener responseListener) {
    if (!ready) {
      responseListener.onProductDetailsResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), Collections.emptyList());
      return;
    }
    List<String> ids = new ArrayList<>();
    for (QueryProductDetailsParams.Product product : params.products) {
      if (ProductType.SUBS.equals(product.productType)) {
        ids.add(product.productId);
      }
    }
    responseListener.onProductDetailsResponse(result(BillingResponseCode.OK), StandInPlayStore.details(ids));
  }

  public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener responseListener) {
    if (!ready) {
      responseListener.onQueryPurchasesResponse(result(BillingResponseCode.SERVICE_DISCONNECTED), Collections.emptyList());
      return;
    }
    List<Purchase> owned = ProductType.SUBS.equals(params.productType) ? StandInPlayStore.purchases() : Collections.emptyList();
    responseListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned);
  }

  /** Runs the purchase flow to its end: without payment the buyer cancels and nothing is bought. */
  public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
    if (!ready) {
      return result(BillingResponseCode.SERVICE_DISCONNECTED);
    }
    // The offer token is never read, whereas Play Billing uses it to choose the subscription offer
    // to buy.
    if (params.productDetailsParams.isEmpty() || params.productDetailsParams.get(0).productDetails == null) {
      return result(BillingResponseCode.DEVELOPER_ERROR);
    }
    Purchase purchase = StandInPlayStore.finishFlow(params.productDetailsParams.get(0).productDetails.getProductId());
    if (purchase == null) {
      listener.onPurchasesUpdated(result(BillingResponseCode.USER_CANCELED), null);
    } else {
      listener.onPurchasesUpdated(result(BillingResponseCode.OK), Collections.singletonList(purchase));
    }
    return result(BillingResponseCode.OK);
  }

  public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener responseListener) {
    int code = !ready ? BillingResponseCode.SERVICE_DISCONNECTED
        : StandInPlayStore.acknowledge(params.purchaseToken) ? BillingResponseCode.OK : BillingResponseCode.ITEM_NOT_OWNED;
    responseListener.onAcknowledgePurchaseResponse(result(code));
  }

  private static BillingResult result(int code) {
    return BillingResult.newBuilder().setResponseCode(code).build();
  }

  public static final class Builder {
    private PurchasesUpdatedListener listener;

    public Builder setListener(PurchasesUpdatedListener listener) {
      this.listener = listener;
      return this;
    }

    /**
     * Does nothing here, and build does not require it, whereas Play Billing's builder throws when
     * pending purchases were not enabled.
     */
    public Builder enablePendingPurchases() {
      return this;
    }

    public BillingClient build() {
      if (listener == null) {
        throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
      }
      return new BillingClient(listener);
    }
  }

  public static final class ProductType {
    public static final String SUBS = "subs";
    public static final String INAPP = "inapp";

    private ProductType() {
    }
  }

  public static final class BillingResponseCode {
    public static final int SERVICE_TIMEOUT = -3;
    public static final int FEATURE_NOT_SUPPORTED = -2;
    public static final int SERVICE_DISCONNECTED = -1;
    public static final int OK = 0;
    public static final int USER_CANCELED = 1;
    public static final int SERVICE_UNAVAILABLE = 2;
    public static final int BILLING_UNAVAILABLE = 3;
    public static final int ITEM_UNAVAILABLE = 4;
    public static final int DEVELOPER_ERROR = 5;
    public static final int ERROR = 6;
    public static final int ITEM_ALREADY_OWNED = 7;
    public static final int ITEM_NOT_OWNED = 8;

    private BillingResponseCode() {
    }
  }
}
