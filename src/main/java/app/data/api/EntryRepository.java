/*
 * Contract for BackgroundEntry storage that mixes suspending calls for queries, counts, deletes
 * and updates with plain synchronous members for sync status, ids, unlocked items and sort order.
 * The synchronous members can be called outside a coroutine. The Continuation-taking ones follow
 * the Kotlin suspend convention and return Object.
 */
package app.data.api;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import app.motivation.model.SyncStatus;
import app.data.model.BackgroundEntry;

public interface EntryRepository {
    SyncStatus getSyncStatus();

    void setSyncStatus(SyncStatus syncStatus);

    /**
     * Takes a list of ids, so several entries are removed in one call.
     */
    Object deleteByIds(List<Integer> list, Continuation<? super Unit> continuation);

    Object updateStatus(int id,boolean save,Continuation<? super Unit> continuation);

    Object getSavedItems(Continuation<? super List<BackgroundEntry>> continuation);

    int getRandomId();

    Object getLatest(Continuation<? super BackgroundEntry> continuation);

    Object updateTitle(int id,String title,String tags,Continuation<? super Unit> continuation);

    Object clearAll(Continuation<? super Unit> continuation);

    Object getNameById(int id,Continuation<? super String> continuation);

    Object countPending(Continuation<? super Integer> continuation);

    List<Integer> getUnlockedItems();

    int getSortOrder();

    Object countAll(Continuation<? super Integer> continuation);

    int getDefaultId();
}
