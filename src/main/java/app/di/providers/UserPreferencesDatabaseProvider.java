package app.di.providers;

import dagger.internal.Preconditions;
import android.content.Context;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class UserPreferencesDatabaseProvider implements a_2 {
  /**
   * Takes the user-preferences database from DatabaseModule.instance, with migrations 2 to 6, and
   * returns it through Preconditions.checkNotNullFromProvides.
   */
  public static UserPreferencesDatabase provideUserPreferencesDatabase(final Context context) {
    final UserPreferencesDatabase userPreferencesDatabase = DatabaseModule.instance.provideUserPreferencesDatabase(context);
    return Preconditions.checkNotNullFromProvides(userPreferencesDatabase);
  }
}
