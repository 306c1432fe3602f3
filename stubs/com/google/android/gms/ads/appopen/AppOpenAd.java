// Stand-in for Google Mobile Ads' AppOpenAd (the ad network can't be had here). A load answers on the
// main thread with an ad, or with "no fill" when the system property standin.ads.fill is "false"; a
// shown ad shows and closes at once, so the caller goes on.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public final class AppOpenAd {
  private static final int ERROR_CODE_NO_FILL = 3;
  private FullScreenContentCallback fullScreenContentCallback;

  private AppOpenAd() {
  }

  public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback loadCallback) {
    boolean fill = !"false".equals(System.getProperty("standin.ads.fill"));
    new Handler(Looper.getMainLooper()).post(() -> {
      if (fill) {
        loadCallback.onAdLoaded(new AppOpenAd());
      } else {
        loadCallback.onAdFailedToLoad(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads"));
      }
    });
  }

  public void setFullScreenContentCallback(FullScreenContentCallback callback) {
    this.fullScreenContentCallback = callback;
  }

  public void show(Activity activity) {
    FullScreenContentCallback callback = fullScreenContentCallback;
    new Handler(Looper.getMainLooper()).post(() -> {
      if (callback != null) {
        callback.onAdShowedFullScreenContent();
        callback.onAdDismissedFullScreenContent();
      }
    });
  }

  public abstract static class AppOpenAdLoadCallback {
    public void onAdLoaded(AppOpenAd ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
  }
}
