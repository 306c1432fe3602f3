package app.data.api;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.data.model.SavedItem;

/**
 * Contract for SavedItem lists. getItems returns synchronously, while loadItems, fetchItems and
 * deleteItems follow the Kotlin suspend convention. deleteItems takes a Set of string ids, so the
 * same id cannot be passed twice.
 */
public interface ListSource {
    List<SavedItem> getItems();

    Object loadItems(Continuation<? super List<SavedItem>> continuation);

    Object fetchItems(Continuation<? super List<SavedItem>> continuation);
    Object deleteItems(Set<String> itemIds, Continuation<? super Unit> continuation);
}
