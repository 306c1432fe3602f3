package app.di.providers;

import app.data.dao.ReminderStore;

import bg.a_2;
import nf.d_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class SettingsDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, which returns backgroundImageVersionsDao(); the result
   * goes through d_2.d.
   */
  public static ReminderStore provideSettingsDao(final UserPreferencesDatabase database) {
    final ReminderStore settingsDao = DatabaseModule.instance.provideSettingsDao(database);
    return d_2.d(settingsDao);
  }
}
