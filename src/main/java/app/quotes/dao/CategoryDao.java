/*
 * Declares two coroutine-style category lookups: one returns every row, the other filters by a
 * list of ids.
 */
package app.quotes.dao;

import app.quotes.entity.CategoryEntity;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface CategoryDao {

    Object getAllCategories(Continuation<? super List<CategoryEntity>> continuation);

    Object getCategoriesByIds(List<Integer> list, Continuation<? super List<CategoryEntity>> continuation);
}
