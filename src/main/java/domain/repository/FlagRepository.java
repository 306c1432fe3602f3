package domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * One flag with enabled, visible and label setters. Pending and set can only be read.
 */
public interface FlagRepository {
    Object setFlagEnabled(boolean isEnabled, Continuation<? super Result<Unit>> continuation);

    Object isFlagEnabled(Continuation<? super Result<Boolean>> continuation);

    Object setFlagVisible(boolean isVisible, Continuation<? super Result<Unit>> continuation);

    Object isFlagVisible(Continuation<? super Result<Boolean>> continuation);

    Object isFlagPending(Continuation<? super Result<Boolean>> continuation);

    Object setFlagLabel(String label, Continuation<? super Result<Unit>> continuation);

    Object isFlagSet(Continuation<? super Result<Boolean>> continuation);
}
