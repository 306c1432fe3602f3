/*
 * Declares suspending widget operations: scheduling and cancelling updates, the settings options
 * and refresh period, a step-through widget tutorial, and registering or removing widget ids. Each
 * result is wrapped in a kotlin Result.
 */
package domain.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.Option;
import app.motivation.model.TutorialItem;

public interface HistoryRepository {
    Object scheduleWidgetsUpdate(Continuation<? super Result<Unit>> continuation);

    Object cancelWidgetsUpdate(Continuation<? super Result<Unit>> continuation);

    Object getWidgetSettingsItems(Continuation<? super Result<? extends List<Option>>> continuation);

    /**
     * The refresh period is a long in milliseconds.
     */
    Object setWidgetUpdatePeriod(long refreshPeriodMs, Continuation<? super Result<Unit>> continuation);

    /**
     * Takes the current tutorial index and returns the next TutorialItem, while
     * getFirstWidgetTutorial gives the starting item.
     */
    Object getNextWidgetTutorial(int currentIndex, Continuation<? super Result<TutorialItem>> continuation);

    Object getFirstWidgetTutorial(Continuation<? super Result<TutorialItem>> continuation);

    Object setNewQuoteToAllWidgets(Continuation<? super Result<Unit>> continuation);

    Object updateWidget(Continuation<? super Result<Unit>> continuation);

    /**
     * Widget ids come as a primitive int array, the same shape deleteAppWidgetIds takes.
     */
    Object updateAppWidgetIds(int[] ids, Continuation<? super Result<Unit>> continuation);

    Object deleteAppWidgetIds(int[] ids, Continuation<? super Result<Unit>> continuation);
}
