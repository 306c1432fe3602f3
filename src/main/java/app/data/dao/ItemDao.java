/*
 * Coroutine-style contract for FavoriteQuote records. Each method takes a Kotlin Continuation and
 * returns Object, which is either the finished result or a suspension marker. It covers several
 * kinds of read, single-record insert and update, removal by id, and a few bulk operations that
 * clear the stored records.
 */
package app.data.dao;

import java.util.List;

import app.entity.FavoriteQuote;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface ItemDao {
    Object getAll(Continuation<? super List<FavoriteQuote>> continuation);

    Object getById(int id, Continuation<? super FavoriteQuote> continuation);

    Object getAllOrdered(Continuation<? super List<FavoriteQuote>> continuation);

    Object deleteById(int id, Continuation<? super Unit> continuation);

    Object insert(FavoriteQuote favoriteQuote, Continuation<? super Unit> continuation);

    Object deleteAll(Continuation<? super Unit> continuation);

    Object clear(Continuation<? super Unit> continuation);

    Object reset(Continuation<? super Unit> continuation);

    Object update(FavoriteQuote favoriteQuote, Continuation<? super Unit> continuation);

    Object getAllCached(Continuation<? super List<FavoriteQuote>> continuation);
}
