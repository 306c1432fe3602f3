package app.repository;

import app.data.api.ToggleStore;
import com.onesignal.OneSignal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlin.Result;

import domain.repository.ThemeRepository;

/**
 * The [OnboardingRepositoryImpl] class manages onboarding-related operations,
 * specifically tracking the user's current position in the onboarding flow
 * and whether the onboarding process has been completed.
 *
 * @see ToggleStore for storing onboarding-related data.
 */
public final class OnboardingRepositoryImpl implements ThemeRepository {

    private final ToggleStore onboardingDataSource;

    public OnboardingRepositoryImpl(final ToggleStore onboardingDataSource) {
        this.onboardingDataSource = onboardingDataSource;
    }

    /**
     * Stores the user's current position in the onboarding sequence.
     *
     * @param position The step index in the onboarding flow.
     */
    @Override
    public Object setOnboardingPosition(
            int position, Continuation<? super Result<Unit>> $completion) {
        // The tag is built from the position, e.g. 3 becomes "position_3". It is sent before the
        // value is stored, so a throw here leaves the position unsaved.
        OneSignal.sendTag("onboarding", "position_" + position);

        onboardingDataSource.setValue(position);

        return ResultBoxes.boxed(Unit.INSTANCE);
    }

    @Override
    public Object getOnboardingPosition(
            Continuation<? super Result<Integer>> $completion) {
        return ResultBoxes.boxed(onboardingDataSource.getValue());
    }

    @Override
    public Object isOnboardingDone(
            Continuation<? super Result<Boolean>> $completion) {
       return ResultBoxes.boxed(onboardingDataSource.isActive());
    }

    @Override
    public Object markOnboardingDone(
            Continuation<? super Result<Unit>> $completion) {
        OneSignal.sendTag("onboarding", "done");
        // Completion only ever moves to true in this class; nothing here resets it.
        onboardingDataSource.setActive(true);
        return ResultBoxes.boxed(Unit.INSTANCE);
    }
}
