// Stand-in for Google Mobile Ads' LoadAdError (the ad network can't be had here): why an ad did not load.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
  public LoadAdError(int code, String message, String domain) {
    super(code, message, domain);
  }
}
