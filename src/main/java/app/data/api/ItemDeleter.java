package app.data.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Contract for suspending deletes, one by int id and one by name, each completing with Unit.
 */
public interface ItemDeleter {
    Object deleteById(int id, Continuation<? super Unit> continuation);

    Object deleteByName(String name, Continuation<? super Unit> continuation);
}
