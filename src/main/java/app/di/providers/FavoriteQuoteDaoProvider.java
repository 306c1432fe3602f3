/*
 * Static provider with no state of its own that supplies injection code with the
 * BackgroundImageDao of a UserPreferencesDatabase, throwing NullPointerException here if that DAO
 * turns out null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.data.dao.BackgroundImageDao;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class FavoriteQuoteDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns favoriteQuoteDao(); the result goes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static BackgroundImageDao provideFavoriteQuoteDao(final UserPreferencesDatabase database) {
    final BackgroundImageDao favoriteQuoteDao = DatabaseModule.instance.provideFavoriteQuoteDao(database);
    return Preconditions.checkNotNullFromProvides(favoriteQuoteDao);
  }
}
