// Stand-in for Play Billing's AcknowledgePurchaseResponseListener (the service can't be had here): receives the answer to an acknowledgement.
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
  void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
