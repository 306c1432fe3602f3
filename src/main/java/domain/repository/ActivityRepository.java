/*
 * Declares one suspending call that starts a review flow from the given Activity and returns Unit.
 */
package domain.repository;

import android.app.Activity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public interface ActivityRepository {
    Object launchReview(Activity activity, Continuation<? super Result<Unit>> continuation);
}
