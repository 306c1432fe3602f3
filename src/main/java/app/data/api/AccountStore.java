/*
 * Contract for account state: synchronous login, onboarding and update-notification flags, plus a
 * suspending sign-in by email that completes with Unit.
 */
package app.data.api;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AccountStore {
    boolean isLoggedIn();

    boolean isNotifyOnUpdate();
    Object signIn(String email, Continuation<? super Unit> continuation);

    void setNotifyOnUpdate(boolean notifyOnUpdate);

    void setOnboardingDone(boolean isOnboardingDone);

    boolean isOnboardingDone();

    void setLoggedIn(boolean isLoggedIn);
}
