/*
 * Static provider that builds a ReviewManager from the supplied factory and context, then returns
 * it through ClassNameResolver.resolve.
 */
package app.di.providers;

import android.content.Context;

import com.google.android.play.core.review.ReviewManager;

import inject.ViewModelKeyProvider;

import checks.ClassNameResolver;

public final class ReviewManagerProvider implements ViewModelKeyProvider {
   public static ReviewManager provideReviewManager(ReviewManagerFactory factory, Context context) {
      return ClassNameResolver.resolve(factory.createReviewManager(context));
   }
}
