/*
 * Suspend-style contract for categories exposed as DisplayedQuote. Each method takes a Kotlin
 * Continuation and returns Object, following the coroutine convention in which the result is
 * either the value or a suspension marker. Inserts and updates take the same id, name, key, icon
 * array and date, so both can be built from one set of values. Lookups exist by single id, by id
 * list, for the visible subset and for the whole set, next to count, clear and sync operations.
 */
package app.data.api;

import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.data.model.DisplayedQuote;
import app.data.model.HistoryQuote;

public interface CategoryRepository {
    /**
     * icons is a boxed Integer array, so its elements can hold null, which an int array could not.
     */
    Object insertCategory(int id,String name,String key,Integer[] icons,Date date,Continuation<? super Unit> continuation);

    Object deleteCategory(int id,Continuation<? super Unit> continuation);

    /**
     * Takes an id list, like getCategoriesByIds, and returns DisplayedQuote results through the
     * continuation.
     */
    Object getArchivedCategories(List<Integer> list,Continuation<? super List<DisplayedQuote>> continuation);

    Object getCategory(int id,Continuation<? super DisplayedQuote> continuation);

    Object getAllCategories(Continuation<? super List<DisplayedQuote>> continuation);

    Object setFavourite(int id,boolean favourite,Continuation<? super Unit> continuation);

    Object getVisibleCategories(Continuation<? super List<DisplayedQuote>> continuation);

    Object clearCategories(Continuation<? super Unit> continuation);

    Object syncCategories(Continuation<? super Unit> continuation);

    /**
     * Returns HistoryQuote items, not DisplayedQuote, unlike the other queries here.
     */
    Object getCategoryItems(Continuation<? super List<HistoryQuote>> continuation);

    Object getCategoriesByIds(List<Integer> list,Continuation<? super List<DisplayedQuote>> continuation);

    Object updateCategory(int id,String name,String key,Integer[] icons,Date date,Continuation<? super Unit> continuation);

    /**
     * The count is delivered boxed as an Integer through the continuation.
     */
    Object countCategories(Continuation<? super Integer> continuation);
}
