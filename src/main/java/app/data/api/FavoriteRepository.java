/*
 * Contract for HistoryQuote items that pairs synchronous sync-status and current-page state with
 * suspending queries and mutations. Every list query yields HistoryQuote except getFavoriteItems,
 * which yields HistoryItem. fetchItemsByIds and fetchMissingItems have identical parameter and
 * result types. All Continuation-taking methods follow the Kotlin suspend convention and return
 * Object.
 */
package app.data.api;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.motivation.model.SyncStatus;
import app.data.model.HistoryItem;
import app.data.model.HistoryQuote;

public interface FavoriteRepository {
    SyncStatus getSyncStatus();

    void setSyncStatus(SyncStatus syncStatus);

    Object deleteItem(int id,Continuation<? super Unit> continuation);

    Object countItems(Continuation<? super Integer> continuation);

    Object fetchItemsByIds(List<Integer> list,Continuation<? super List<HistoryQuote>> continuation);

    Object updateItem(int id,boolean archived,Continuation<? super Unit> continuation);

    Object getPendingItems(Continuation<? super List<HistoryQuote>> continuation);

    Object getRecentItems(Continuation<? super List<HistoryQuote>> continuation);

    Object clearLocal(Continuation<? super Unit> continuation);

    Object getAllItems(Continuation<? super List<HistoryQuote>> continuation);

    Object getFavoriteItems(Continuation<? super List<HistoryItem>> continuation);

    Object syncAll(Continuation<? super Unit> continuation);

    Object toggleItem(int id, boolean isFavorite, Continuation<? super Unit> continuation);

    Object refreshAll(Continuation<? super Unit> continuation);

    Object fetchMissingItems(List<Integer> ids, Continuation<? super List<HistoryQuote>> continuation);

    /**
     * The current page is a boxed Integer in both the setter and the getter, so null fits in
     * either direction, unlike the primitive int ids used elsewhere.
     */
    void setCurrentPage(Integer currentPage);

    Object archiveItem(int id, Continuation<? super Unit> continuation);

    Integer getCurrentPage();
}
