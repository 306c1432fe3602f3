/*
 * Declares coroutine-style quote lookups: all quotes, or only those whose ids appear in a list.
 */
package app.quotes.dao;

import app.quotes.entity.QuoteEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface QuoteDao {

    Object getAllQuotes(Continuation<? super List<QuoteEntity>> continuation);

    Object getQuotesByIds(List<Integer> list, Continuation<? super List<QuoteEntity>> continuation);
}
