/*
 * Static provider with no state that supplies injection code with the CategoryDao of an
 * AppDatabase, failing with NullPointerException at this point if the database yields null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.quotes.dao.CategoryDao;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.quote.AppDatabase;

public final class CategoryDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, returning getCategoryDao() through
   * Preconditions.checkNotNullFromProvides.
   */
  public static CategoryDao provideCategoryDao(final AppDatabase database) {
    final CategoryDao categoryDao = DatabaseModule.instance.provideCategoryDao(database);
    return Preconditions.checkNotNullFromProvides(categoryDao);
  }
}
