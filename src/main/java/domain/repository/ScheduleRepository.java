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
    Object updateBackground(int backgroundId, boolean selected, Continuation<? super Result<Unit>> continuation);

    /**
     * Backgrounds are int ids in updateBackground and deleteBackgrounds; here a String: the content
     * uri of the picked image.
     */
    Object upload(String uri, Continuation<? super Result<Unit>> continuation);

    Object deleteBackgrounds(List<Integer> backgroundIds, Continuation<? super Result<Unit>> continuation);

    Object getBackgrounds(Continuation<? super Result<? extends List<? extends BackgroundSource>>> continuation);

    /**
     * The same sources as getBackgrounds, under the name the notification's use case calls.
     */
    default Object getBackgroundSources(Continuation<? super Result<? extends List<? extends BackgroundSource>>> continuation) {
        return getBackgrounds(continuation);
    }

    Object getSelectedQuoteBackground(Continuation<? super Result<QuoteBackground>> continuation);

    Object getQuoteBackgrounds(Continuation<? super Result<? extends List<QuoteBackground>>> continuation);

    /**
     * Plain getter and setter, callable outside a coroutine.
     */
    SyncStatus getSyncStatus();

    void setSyncStatus(SyncStatus syncStatus);
}
