package domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

/**
 * Onboarding progress (app/repository/OnboardingRepositoryImpl): the position reached in the
 * onboarding pager and whether onboarding is done.
 */
public interface ThemeRepository {
    Object setOnboardingPosition(int position, Continuation<? super Result<Unit>> continuation);

    Object getOnboardingPosition(Continuation<? super Result<Integer>> continuation);

    Object isOnboardingDone(Continuation<? super Result<Boolean>> continuation);

    Object markOnboardingDone(Continuation<? super Result<Unit>> continuation);
}
