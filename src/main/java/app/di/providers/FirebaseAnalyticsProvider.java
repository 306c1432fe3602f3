/*
 * Static provider that gets the analytics instance for a context from
 * FirebaseAnalyticsFactory.Companion and returns it through ClassNameResolver.resolve.
 */
package app.di.providers;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import inject.ViewModelKeyProvider;

import checks.ClassNameResolver;

public final class FirebaseAnalyticsProvider implements ViewModelKeyProvider {
   public static FirebaseAnalytics provideFirebaseAnalytics(Context context) {
      return ClassNameResolver.resolve(FirebaseAnalyticsFactory.Companion.getAnalytics(context));
   }
}
