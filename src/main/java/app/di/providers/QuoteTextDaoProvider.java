package app.di.providers;

import app.quotes.dao.BackgroundDao;

import bg.a_2;
import nf.d_2;

import com.norsavan.affirmations.data.source.local.db.quote.AppDatabase;

public final class QuoteTextDaoProvider implements a_2 {
  /**
   * Delegates to DatabaseModule.instance, returning getQuoteBackgroundDao() through d_2.d.
   */
  public static BackgroundDao provideQuoteTextDao(final AppDatabase database) {
    final BackgroundDao quoteTextDao = DatabaseModule.instance.provideQuoteTextDao(database);
    return d_2.d(quoteTextDao);
  }
}
