/*
 * Stateless static entry point that injection code calls for the AppsFlyerLib object; the not-null
 * check throws NullPointerException should the holder ever return null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import bg.a_2;

import com.appsflyer.AppsFlyerLib;

public final class AppsFlyerLibProvider implements a_2 {
  /**
   * Delegates to AppsFlyerInstanceProvider.instance and returns the value through
   * Preconditions.checkNotNullFromProvides.
   */
  public static AppsFlyerLib provideAppsFlyerLib() {
    final AppsFlyerLib instance = AppsFlyerInstanceProvider.instance.provideAppsFlyerLib();
    return Preconditions.checkNotNullFromProvides(instance);
  }
}
