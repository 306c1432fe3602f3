// Stand-in for Google Mobile Ads' FullScreenContentCallback (the ad network can't be had here): told when a full-screen ad shows, fails or closes.
package com.google.android.gms.ads;

public abstract class FullScreenContentCallback {
  public void onAdDismissedFullScreenContent() {
  }

  public void onAdFailedToShowFullScreenContent(AdError adError) {
  }

  public void onAdShowedFullScreenContent() {
  }
}
