/*
 * Declares the Net Promoter Score flow: whether its dialog should show, a setter for that flag,
 * and sending either the int score or a text message.
 */
package domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

public interface PreferenceRepository {
    Object sendNetPromoterScoreFeedback(String message, Continuation<? super Result<Unit>> continuation);

    Object shouldShowNetPromoterScoreDialog(Continuation<? super Result<Boolean>> continuation);

    Object setShowNetPromoterScoreDialog(boolean show, Continuation<? super Result<Unit>> continuation);

    /**
     * The score is a plain int, and this interface enforces no range on it.
     */
    Object sendNetPromoterScore(int score, Continuation<? super Result<Unit>> continuation);
}
