package app.di.providers;

import app.data.dao.UserCategoryDao;

import bg.a_2;
import nf.d_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class DailyQuoteDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns reminderDao(); the result goes through
   * d_2.d.
   */
  public static UserCategoryDao provideDailyQuoteDao(final UserPreferencesDatabase database) {
    final UserCategoryDao dailyQuoteDao = DatabaseModule.instance.provideDailyQuoteDao(database);
    return d_2.d(dailyQuoteDao);
  }
}
