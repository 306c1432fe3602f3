/*
 * Returns the FirebaseAnalytics instance for a context through the shared Companion object, which
 * the private constructor leaves as the only instance; both the context and the returned instance
 * are null-checked.
 */
package app.di.providers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;


public final class FirebaseAnalyticsFactory {
   public static final FirebaseAnalyticsFactory Companion = new FirebaseAnalyticsFactory();

   private FirebaseAnalyticsFactory() {
   }

   public final FirebaseAnalytics getAnalytics(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      FirebaseAnalytics instance = FirebaseAnalytics.getInstance(context);
      Intrinsics.checkNotNullExpressionValue(instance, "getInstance(context)");
      return instance;
   }
}
