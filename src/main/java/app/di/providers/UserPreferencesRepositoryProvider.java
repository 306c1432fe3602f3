package app.di.providers;

import app.data.dao.ReminderDao2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

import inject.ViewModelKeyProvider;

import checks.ClassNameResolver;

public final class UserPreferencesRepositoryProvider implements ViewModelKeyProvider {
   public static ReminderDao2 provideUserPreferencesRepository(UserPreferencesDatabase database) {
      // Despite the class and method names, this returns the your-quotes DAO from DatabaseModule for
      // the given database.
      return ClassNameResolver.resolve(DatabaseModule.instance.provideNotificationDao(database));
   }
}
