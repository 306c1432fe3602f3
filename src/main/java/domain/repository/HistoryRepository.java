package domain.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.Option;
import app.motivation.model.TutorialItem;

public interface HistoryRepository {
    Object clearHistory(Continuation<? super Result<Unit>> continuation);

    /**
     * The quote id is a long, unlike the int ids used by tutorial items.
     */
    Object deleteHistory(long quoteId, Continuation<? super Result<Unit>> continuation);

    Object getCurrentTutorial(Continuation<? super Result<TutorialItem>> continuation);

    Object markTutorialComplete(Continuation<? super Result<Unit>> continuation);

    Object resetTutorial(Continuation<? super Result<Unit>> continuation);

    Object getOptions(Continuation<? super Result<? extends List<Option>>> continuation);

    Object getTutorialItem(int item, Continuation<? super Result<TutorialItem>> continuation);

    /**
     * The order is a primitive int array.
     */
    Object setTutorialOrder(int[] order, Continuation<? super Result<Unit>> continuation);

    /**
     * Deletes every tutorial item listed in the array.
     */
    Object deleteTutorials(int[] items, Continuation<? super Result<Unit>> continuation);
}
