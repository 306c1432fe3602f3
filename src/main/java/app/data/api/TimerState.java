package app.data.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Contract for synchronous run state (running, completed, paused, progress and retry count) with
 * stop and reset, plus one suspending renameItem call.
 */
public interface TimerState {
    boolean isCompleted();

    boolean isRunning();

    int getRetryCount();

    int getProgress();

    void stop();

    void setPaused(boolean paused);

    void reset();

    Object renameItem(String name, Continuation<? super Unit> continuation);
}
