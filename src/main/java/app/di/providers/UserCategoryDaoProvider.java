/*
 * Stateless static provider that hands injection code the BackgroundStateDao of a
 * UserPreferencesDatabase; should the database return null, the not-null check throws
 * NullPointerException at this point.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.data.dao.BackgroundStateDao;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class UserCategoryDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns categoryStateDao(); the result goes
   * through Preconditions.checkNotNullFromProvides.
   */
  public static BackgroundStateDao provideUserCategoryDao(final UserPreferencesDatabase database) {
    final BackgroundStateDao userCategoryDao = DatabaseModule.instance.provideUserCategoryDao(database);
    return Preconditions.checkNotNullFromProvides(userCategoryDao);
  }
}
