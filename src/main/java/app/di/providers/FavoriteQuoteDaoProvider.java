package app.di.providers;

import app.data.dao.BackgroundImageDao;

import bg.a_2;
import nf.d_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class FavoriteQuoteDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns favoriteQuoteDao(); the result goes
   * through d_2.d.
   */
  public static BackgroundImageDao provideFavoriteQuoteDao(final UserPreferencesDatabase database) {
    final BackgroundImageDao favoriteQuoteDao = DatabaseModule.instance.provideFavoriteQuoteDao(database);
    return d_2.d(favoriteQuoteDao);
  }
}
