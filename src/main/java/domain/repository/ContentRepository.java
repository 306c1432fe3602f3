package domain.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.Area;
import app.motivation.model.Category;
import app.motivation.model.Item;
import app.motivation.model.QuoteCategory;
import app.motivation.model.SyncStatus;

/**
 * The selected ids and sync status are read and written synchronously. Everything else suspends
 * and returns a Result.
 */
public interface ContentRepository {

    Object getQuoteCategories(Continuation<? super Result<? extends List<QuoteCategory>>> continuation);

    List<Integer> getSelectedCategoryIds();

    /**
     * Replaces the selection with the given list of category ids.
     */
    void setSelectedCategoryIds(List<Integer> categoryIds);

    SyncStatus getSyncStatus();

    void setSyncStatus(SyncStatus syncStatus);

    Object removeCategory(int categoryId, Continuation<? super Result<Unit>> continuation);

    Object renameCategory(int categoryId, String newName, Continuation<? super Result<Unit>> continuation);

    /**
     * The Result carries the created QuoteCategory, not Unit.
     */
    Object createCategory(String name, Continuation<? super Result<QuoteCategory>> continuation);

    Object setCategoryLocked(int categoryId, boolean isLocked, Continuation<? super Result<Unit>> continuation);

    /**
     * The caller supplies the items; the areas are returned in the Result.
     */
    Object getAreas(List<Item> items, Continuation<? super Result<? extends List<Area>>> continuation);

    Object getCategories(Continuation<? super Result<? extends List<Category>>> continuation);

    Object getUserCategories(Continuation<? super Result<? extends List<QuoteCategory>>> continuation);

    Object getDefaultCategories(Continuation<? super Result<? extends List<Category>>> continuation);

    Object getVisibleCategories(Continuation<? super Result<? extends List<Category>>> continuation);

    Object getLockedCategories(Continuation<? super Result<? extends List<Category>>> continuation);

}
