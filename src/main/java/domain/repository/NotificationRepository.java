/*
 * Declares the feedback prompt's calls: sending or cancelling feedback, counting opens of the
 * favourites and category screens, and asking whether feedback should show for a ContentSection.
 */
package domain.repository;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.ContentSection;

public interface NotificationRepository {
    Object sendFeedback(String email, Continuation<? super Result<Unit>> continuation);

    Object cancelFeedback(Continuation<? super Result<Unit>> continuation);

    Object incrementFavouritesScreenOpens(Continuation<? super Result<Unit>> continuation);

    Object incrementCategoryScreenOpens(Continuation<? super Result<Unit>> continuation);

    Object needToShowFeedback(ContentSection section, Continuation<? super Result<Boolean>> continuation);
}
