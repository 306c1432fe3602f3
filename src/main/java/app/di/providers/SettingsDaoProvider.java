/*
 * Static provider with no state that supplies injection code with the ReminderStore of a
 * UserPreferencesDatabase; the not-null check throws NullPointerException here if it is null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.data.dao.ReminderStore;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class SettingsDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns backgroundImageVersionsDao(); the result
   * goes through Preconditions.checkNotNullFromProvides.
   */
  public static ReminderStore provideSettingsDao(final UserPreferencesDatabase database) {
    final ReminderStore settingsDao = DatabaseModule.instance.provideSettingsDao(database);
    return Preconditions.checkNotNullFromProvides(settingsDao);
  }
}
