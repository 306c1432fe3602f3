/*
 * Holds two boolean flags, muted and active, each read as a Flow and written through a suspend
 * setter that takes a Continuation.
 */
package app.core.contracts;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public interface ToggleStateStore {

    Flow<Boolean> getMutedFlow();

    Object setMuted(boolean muted, Continuation<? super Unit> continuation);

    Flow<Boolean> getActiveStateFlow();

    Object setActiveState(boolean active, Continuation<? super Unit> continuation);
}
