/*
 * Static, stateless provider that hands injection code the ReminderDao of a given
 * UserPreferencesDatabase; the not-null check makes a missing DAO fail here with
 * NullPointerException rather than at first use.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.data.dao.ReminderDao;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class BackgroundDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns userCategoryDao(); the result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ReminderDao provideBackgroundDao(final UserPreferencesDatabase database) {
    final ReminderDao backgroundDao = DatabaseModule.instance.provideBackgroundDao(database);
    return Preconditions.checkNotNullFromProvides(backgroundDao);
  }
}
