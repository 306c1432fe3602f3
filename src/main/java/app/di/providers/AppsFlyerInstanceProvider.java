/*
 * Shared holder created at class load; its method returns AppsFlyerLib.getInstance(), so injection
 * code reaches the SDK's own singleton.
 */
package app.di.providers;

import com.appsflyer.AppsFlyerLib;

public final class AppsFlyerInstanceProvider {
  public static final AppsFlyerInstanceProvider instance;

  static {
    instance = new AppsFlyerInstanceProvider();
  }

  private AppsFlyerInstanceProvider() {
    super();
  }

  public final AppsFlyerLib provideAppsFlyerLib() {
    final AppsFlyerLib instance = AppsFlyerLib.getInstance();
    return instance;
  }
}
