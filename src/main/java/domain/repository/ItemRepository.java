/*
 * Declares access to selectable items: getAllAreas returns synchronously, while the other calls
 * suspend and wrap their value in a Result.
 */
package domain.repository;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.Item;

public interface ItemRepository {
    List<Item> getAllAreas();

    /**
     * The selection is passed as a Set of String ids, so a duplicate id counts once.
     */
    Object updateSelectedAreas(Set<String> itemIds, Continuation<? super Result<Unit>> continuation);

    Object getAllItems(Continuation<? super Result<? extends List<Item>>> continuation);

    Object getAreas(Continuation<? super Result<? extends List<Item>>> continuation);
}
