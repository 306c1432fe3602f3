package app.di.providers;

import app.quotes.dao.CategoryDao;

import bg.a_2;
import nf.d_2;

import com.norsavan.affirmations.data.source.local.db.quote.AppDatabase;

public final class CategoryDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, returning getCategoryDao() through d_2.d.
   */
  public static CategoryDao provideCategoryDao(final AppDatabase database) {
    final CategoryDao categoryDao = DatabaseModule.instance.provideCategoryDao(database);
    return d_2.d(categoryDao);
  }
}
