package app.di.providers;

import app.data.dao.ReminderDao;

import bg.a_2;
import nf.d_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class BackgroundDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns userCategoryDao(); the result goes through
   * d_2.d.
   */
  public static ReminderDao provideBackgroundDao(final UserPreferencesDatabase database) {
    final ReminderDao backgroundDao = DatabaseModule.instance.provideBackgroundDao(database);
    return d_2.d(backgroundDao);
  }
}
