/*
 * Static provider without state that supplies the BackgroundDao of an AppDatabase to injection
 * code, failing with NullPointerException at this call if the DAO is null.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.quotes.dao.BackgroundDao;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.quote.AppDatabase;

public final class QuoteTextDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, returning getQuoteBackgroundDao() through
   * Preconditions.checkNotNullFromProvides.
   */
  public static BackgroundDao provideQuoteTextDao(final AppDatabase database) {
    final BackgroundDao quoteTextDao = DatabaseModule.instance.provideQuoteTextDao(database);
    return Preconditions.checkNotNullFromProvides(quoteTextDao);
  }
}
