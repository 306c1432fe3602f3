package app.di.providers;

import bg.a_2;
import nf.d_2;

import com.appsflyer.AppsFlyerLib;

public final class AppsFlyerLibProvider implements a_2 {
  /**
   * Delegates to AppsFlyerInstanceProvider.instance and returns the value through d_2.d.
   */
  public static AppsFlyerLib provideAppsFlyerLib() {
    final AppsFlyerLib instance = AppsFlyerInstanceProvider.instance.provideAppsFlyerLib();
    return d_2.d(instance);
  }
}
