/*
 * Static provider holding no state that gives injection code the ItemDao of a
 * UserPreferencesDatabase, with a null DAO rejected here by NullPointerException.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.data.dao.ItemDao;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.preferences.UserPreferencesDatabase;

public final class YourQuotesDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, returning yourQuoteDao() through
   * Preconditions.checkNotNullFromProvides.
   */
  public static ItemDao provideYourQuotesDao(final UserPreferencesDatabase database) {
    final ItemDao yourQuotesDao = DatabaseModule.instance.provideYourQuotesDao(database);
    return Preconditions.checkNotNullFromProvides(yourQuotesDao);
  }
}
