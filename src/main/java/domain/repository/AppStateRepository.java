package domain.repository;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.TutorialDetails;
import app.motivation.model.TutorialSection;
import app.motivation.model.ThemeMode;

/**
 * Methods taking a Continuation are Kotlin suspend functions. Each returns either its Result or
 * the coroutine-suspended marker, hence the Object return type.
 */
public interface AppStateRepository {
    Object getFirstLaunchTime(Continuation<? super Result<Long>> continuation);

    /**
     * Pairs with getFirstLaunchTime. Any long is accepted; no unit or range is enforced here.
     */
    Object setFirstLaunchTime(long timestamp, Continuation<? super Result<Unit>> continuation);

    Object isFirstLaunch(Continuation<? super Result<Boolean>> continuation);

    Object markOnboardingCompleted(Continuation<? super Result<Unit>> continuation);

    /**
     * The Result may hold a subtype of TutorialSection.
     */
    Object getTutorialSection(Continuation<? super Result<? extends TutorialSection>> continuation);

    Object getTutorialDetails(String tutorialId, Continuation<? super Result<TutorialDetails>> continuation);

    Object getSessionCount(Continuation<? super Result<Integer>> continuation);

    Object setNotificationsEnabled(boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object setSoundEnabled(boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object setThemeMode(ThemeMode mode, Continuation<? super Result<Unit>> continuation);

    Object getThemeMode(Continuation<? super Result<? extends ThemeMode>> continuation);

    Object setLanguage(String languageCode, Continuation<? super Result<Unit>> continuation);

    Object setAnalyticsEnabled(boolean enabled, Continuation<? super Result<Unit>> continuation);

    Object isOnboardingCompleted(Continuation<? super Result<Boolean>> continuation);

    /**
     * Takes no argument; the step size is left to the implementation. Read the value back with
     * getAppLaunchCount.
     */
    Object incrementAppLaunchCount(Continuation<? super Result<Unit>> continuation);

    Object getAppLaunchCount(Continuation<? super Result<Integer>> continuation);

    Object setDeviceToken(String token, Continuation<? super Result<Unit>> continuation);

    Object isPremiumUser(Continuation<? super Result<Boolean>> continuation);

    Object setAppVersion(String version, Continuation<? super Result<Unit>> continuation);

    Object getPermissions(Continuation<? super Result<? extends Set<String>>> continuation);

    Object getUserId(Continuation<? super Result<String>> continuation);

    Object getLastSyncTime(Continuation<? super Result<Long>> continuation);

    Object isRatingPromptShown(Continuation<? super Result<Boolean>> continuation);
}
