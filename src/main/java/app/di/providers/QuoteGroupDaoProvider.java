package app.di.providers;

import app.quotes.dao.QuoteDao;

import bg.a_2;
import nf.d_2;

import com.norsavan.affirmations.data.source.local.db.quote.AppDatabase;

public final class QuoteGroupDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, returning getQuoteDao() through d_2.d.
   */
  public static QuoteDao provideQuoteGroupDao(final AppDatabase database) {
    final QuoteDao quoteGroupDao = DatabaseModule.instance.provideQuoteGroupDao(database);
    return d_2.d(quoteGroupDao);
  }
}
