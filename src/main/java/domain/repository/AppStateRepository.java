/*
 * Declares suspending reads and writes of app-level state: hint timing, app-open and swipe
 * counters, tutorial progress, home-screen dialog tracking, theme mode and the subscription-screen
 * flag. Every method takes a Continuation and returns Object, the shape a Kotlin suspend function
 * has when seen from Java. The value is wrapped in a kotlin Result. Setters return Result<Unit>,
 * and getters wrap the value they read.
 */
package domain.repository;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.TutorialDetails;
import app.motivation.model.TutorialSection;
import app.motivation.model.ThemeMode;

public interface AppStateRepository {
    /**
     * The hint inactivity time is a long, the same type setInactivityTimeForHint takes.
     */
    Object getInactivityTimeForHint(Continuation<? super Result<Long>> continuation);

    Object setInactivityTimeForHint(long time, Continuation<? super Result<Unit>> continuation);

    Object isAppReady(Continuation<? super Result<Boolean>> continuation);

    Object incrementNumberOfAppOpenings(Continuation<? super Result<Unit>> continuation);

    Object getNumberOfAppOpenings(Continuation<? super Result<Long>> continuation);

    /**
     * Looks up tutorial details by a String id, the same id type that markTutorialAsShown takes.
     */
    Object getTutorialDetails(String id, Continuation<? super Result<TutorialDetails>> continuation);

    Object skipTutorial(Continuation<? super Result<Unit>> continuation);

    Object setDontShowSelectCategoryHintDialog(boolean dontShow, Continuation<? super Result<Unit>> continuation);

    Object isShowSelectCategoryHintDialog(Continuation<? super Result<Boolean>> continuation);

    Object setShowDialogSwipes(boolean show, Continuation<? super Result<Unit>> continuation);

    /**
     * The wildcard lets the Result hold any ThemeMode subtype, while setScreenMode takes the base
     * type.
     */
    Object getScreenMode(Continuation<? super Result<? extends ThemeMode>> continuation);

    Object setScreenMode(ThemeMode screenMode, Continuation<? super Result<Unit>> continuation);

    /** The Result holds the count after the increment. */
    Object incrementNumberOfSwipedQuotes(Continuation<? super Result<Integer>> continuation);

    /** Restarts the swipe count that places the home dialog cards, for a freshly loaded feed. */
    Object clearDialogHistory(Continuation<? super Result<Unit>> continuation);

    Object showSwitchNotShowScrollHintDialog(Continuation<? super Result<Boolean>> continuation);

    /**
     * The Result may hold a subtype of TutorialSection; a failure when the tutorial is off.
     */
    Object showTutorial(Continuation<? super Result<? extends TutorialSection>> continuation);

    Object markTutorialAsShown(String id, Continuation<? super Result<Unit>> continuation);

    Object getLastDialogId(Continuation<? super Result<String>> continuation);

    /**
     * Stores a dialog id as a String, the type getLastDialogId returns.
     */
    Object setLastHomeScreenDialogId(String homeScreenDialogId, Continuation<? super Result<Unit>> continuation);

    Object markHomeScreenDialogAsCompleted(String id, Continuation<? super Result<Unit>> continuation);

    /**
     * Dismissed dialogs come back as a Set of String ids, so a repeated id appears only once.
     */
    Object getDismissedDialogs(Continuation<? super Result<? extends Set<String>>> continuation);

    Object isShowSubscriptionScreen(Continuation<? super Result<Boolean>> continuation);

    Object setShowSubscriptionScreen(boolean show, Continuation<? super Result<Unit>> continuation);
}
