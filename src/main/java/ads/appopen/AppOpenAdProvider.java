/*
 * Static provision point that builds an AppOpenAdManager through AdUnitIds and passes it through
 * ClassNameResolver.requireNonNull before returning it.
 */
package ads.appopen;

import android.content.Context;

import app.di.factory.ViewModelKeyProvider;
import app.di.provision.ClassNameResolver;

public final class AppOpenAdProvider implements ViewModelKeyProvider {

  public static AppOpenAdManager provideAd(Context context) {
    return ClassNameResolver.requireNonNull(AdUnitIds.INSTANCE.createAd(context));
  }
}
