// Stand-in for Play Billing's BillingClientStateListener (the service can't be had here): told when a connection is set up or lost.
package com.android.billingclient.api;

public interface BillingClientStateListener {
  void onBillingSetupFinished(BillingResult billingResult);

  void onBillingServiceDisconnected();
}
