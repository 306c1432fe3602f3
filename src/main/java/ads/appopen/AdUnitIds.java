/*
 * Singleton factory that reads the app open ad unit ID from a string resource and wraps it in a
 * new AppOpenAdManager on each call.
 */
package ads.appopen;

import android.content.Context;

import com.norsavan.affirmations.R;

public final class AdUnitIds {

  public static final AdUnitIds INSTANCE = new AdUnitIds();

  private AdUnitIds() {
  }

  public final AppOpenAdManager createAd(Context context) {
    final String appOpenAdId = context.getString(R.string.app_open_ad_unit_id);
    return new AppOpenAdManager(appOpenAdId);
  }
}
