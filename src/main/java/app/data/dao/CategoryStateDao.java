/*
 * Coroutine-style contract for per-category selection rows: read one by category id, list the
 * selected ones, insert and update, each completing through its Continuation.
 */
package app.data.dao;

import java.util.List;

import app.entity.CategoryStateEntity;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CategoryStateDao {

    Object update(CategoryStateEntity categoryStateEntity, Continuation<? super Unit> continuation);

    Object getById(int categoryId, Continuation<? super CategoryStateEntity> continuation);

    Object insert(CategoryStateEntity categoryStateEntity, Continuation<? super Unit> continuation);

    Object getSelected(Continuation<? super List<CategoryStateEntity>> continuation);
}
