/*
 * Static, stateless provider that gives injection code the UserCategoryDao of a
 * UserPreferencesDatabase; a null DAO stops here with NullPointerException from the not-null check
 * instead of surfacing later.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.data.dao.UserCategoryDao;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class DailyQuoteDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns reminderDao(); the result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static UserCategoryDao provideDailyQuoteDao(final UserPreferencesDatabase database) {
    final UserCategoryDao dailyQuoteDao = DatabaseModule.instance.provideDailyQuoteDao(database);
    return Preconditions.checkNotNullFromProvides(dailyQuoteDao);
  }
}
