package app.di.providers;

import dagger.internal.Preconditions;
import android.content.Context;

import bg.a_2;

import com.norsavan.affirmations.data.source.local.db.quote.AppDatabase;

public final class QuoteDatabaseProvider implements a_2 {
  /**
   * Takes the quote database from DatabaseModule.instance, with migrations 2 to 7, and returns it
   * through Preconditions.checkNotNullFromProvides.
   */
  public static AppDatabase provideQuoteDatabase(final Context context) {
    final AppDatabase quoteDatabase = DatabaseModule.instance.provideQuoteDatabase(context);
    return Preconditions.checkNotNullFromProvides(quoteDatabase);
  }
}
