// Stand-in for Play Billing's PurchasesUpdatedListener (the service can't be had here): receives purchases bought or failed in a purchase flow.
package com.android.billingclient.api;

import java.util.List;

public interface PurchasesUpdatedListener {
  void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases);
}
