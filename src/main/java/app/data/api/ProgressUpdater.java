package app.data.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Contract for a suspending save of an id's integer progress together with a text label.
 */
public interface ProgressUpdater {
    Object saveProgress(int id, int progress, String label, Continuation<? super Unit> continuation);
}
