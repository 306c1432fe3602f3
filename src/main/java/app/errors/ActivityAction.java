package app.errors;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Interface for executing actions that require an Activity.
 */
public interface ActivityAction { // app.errors.ActivityAction
    /**
     * Kotlin suspend shape: the result is reported through the continuation, and the return value
     * may be a suspension marker.
     */
    Object runOnActivity(Activity activity, Continuation<? super Unit> continuation);
}
