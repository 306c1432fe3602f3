package app.data.api;

import kotlin.coroutines.Continuation;

/**
 * Contract for a suspending lookup of a String title by int id.
 */
public interface TextLookup {
    Object getTitle(int id, Continuation<? super String> continuation);
}
