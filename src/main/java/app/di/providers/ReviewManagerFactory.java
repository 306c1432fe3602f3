/*
 * Builds a null-checked ReviewManager for a non-null context.
 */
package app.di.providers;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

import com.google.android.play.core.review.ReviewManager;


public final class ReviewManagerFactory {
   public final ReviewManager createReviewManager(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
      // Fully qualified because this class has the same simple name as the library factory it
      // delegates to.
      ReviewManager reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(context);
      Intrinsics.checkNotNullExpressionValue(reviewManager, "create(context)");
      return reviewManager;
   }
}
