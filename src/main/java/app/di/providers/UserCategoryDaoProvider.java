package app.di.providers;

import app.data.dao.BackgroundStateDao;

import bg.a_2;
import nf.d_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class UserCategoryDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns categoryStateDao(); the result goes
   * through d_2.d.
   */
  public static BackgroundStateDao provideUserCategoryDao(final UserPreferencesDatabase database) {
    final BackgroundStateDao userCategoryDao = DatabaseModule.instance.provideUserCategoryDao(database);
    return d_2.d(userCategoryDao);
  }
}
