package domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * Setters plus one boolean getter. The value and index can be written but not read back here.
 */
public interface PreferenceRepository {
    Object setPreferenceValue(String value, Continuation<? super Result<Unit>> continuation);

    Object isPreferenceEnabled(Continuation<? super Result<Boolean>> continuation);

    Object setPreferenceEnabled(boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object setPreferenceIndex(int index, Continuation<? super Result<Unit>> continuation);
}
