/*
 * Stateless static provider that gives injection code the CategoryStateDao of a
 * UserPreferencesDatabase; a null DAO makes the not-null check throw NullPointerException here
 * rather than at first use.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.data.dao.CategoryStateDao;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class ReminderDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns backgroundStateDao(); the result goes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static CategoryStateDao provideReminderDao(final UserPreferencesDatabase database) {
    final CategoryStateDao reminderDao = DatabaseModule.instance.provideReminderDao(database);
    return Preconditions.checkNotNullFromProvides(reminderDao);
  }
}
