/*
 * Stateless static provider that hands injection code the QuoteDao of an AppDatabase; the not-null
 * check turns a null DAO into an immediate NullPointerException.
 */
package app.di.providers;

import dagger.internal.Preconditions;
import app.quotes.dao.QuoteDao;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.quote.AppDatabase;

public final class QuoteGroupDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, returning getQuoteDao() through
   * Preconditions.checkNotNullFromProvides.
   */
  public static QuoteDao provideQuoteGroupDao(final AppDatabase database) {
    final QuoteDao quoteGroupDao = DatabaseModule.instance.provideQuoteGroupDao(database);
    return Preconditions.checkNotNullFromProvides(quoteGroupDao);
  }
}
