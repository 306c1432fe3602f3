package domain.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.QuoteBackground;
import app.motivation.model.BackgroundSource;
import app.motivation.model.SyncStatus;

/**
 * Mixes suspend calls with plain sync-status accessors that need no coroutine.
 */
public interface ScheduleRepository {
    Object setBackgroundDownloaded(int backgroundId, boolean downloaded, Continuation<? super Result<Unit>> continuation);

    /**
     * Backgrounds are int ids in setBackgroundDownloaded and removeBackgrounds, but a String here.
     */
    Object deleteBackground(String backgroundId, Continuation<? super Result<Unit>> continuation);

    Object removeBackgrounds(List<Integer> backgroundIds, Continuation<? super Result<Unit>> continuation);

    Object getBackgroundSources(Continuation<? super Result<? extends List<? extends BackgroundSource>>> continuation);

    Object getSelectedBackground(Continuation<? super Result<QuoteBackground>> continuation);

    Object getQuoteBackgrounds(Continuation<? super Result<? extends List<QuoteBackground>>> continuation);

    /**
     * Plain getter and setter, callable outside a coroutine.
     */
    SyncStatus getSyncStatus();

    void setSyncStatus(SyncStatus syncStatus);
}
