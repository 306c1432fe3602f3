/*
 * Contract for CategoryData entries kept alongside an id list and a sync status. Loading, fetching
 * all entries, fetching by ids and per-id state updates follow the Kotlin suspend convention.
 * setIds, getIds and the sync status accessors return immediately.
 */
package app.data.api;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.motivation.model.SyncStatus;
import app.category3.CategoryData;

public interface IdListStore {

    Object loadEntries(Continuation<? super List<CategoryData>> continuation);

    Object fetchAllEntries(Continuation<? super List<CategoryData>> continuation);

    Object updateState(int id,boolean state,Continuation<? super Unit> continuation);

    Object fetchEntriesByIds(List<Integer> list, Continuation<? super List<CategoryData>> continuation);

    void setIds(List<Integer> ids);

    List<Integer> getIds();

    void setSyncStatus(SyncStatus syncStatus);

    SyncStatus getSyncStatus();

}
