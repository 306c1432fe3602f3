package domain.repository;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.Result;

import app.motivation.model.Option;
import app.motivation.model.TutorialItem;

public interface HistoryRepository {
    Object cancelWidgetsUpdate(Continuation<? super Result<Unit>> continuation);

    /**
     * The refresh period is in milliseconds; 0 or less means never.
     */
    Object setWidgetUpdatePeriod(long period, Continuation<? super Result<Unit>> continuation);

    Object getFirstWidgetTutorial(Continuation<? super Result<TutorialItem>> continuation);

    Object scheduleWidgetsUpdate(Continuation<? super Result<Unit>> continuation);

    Object setNewQuoteToAllWidgets(Continuation<? super Result<Unit>> continuation);

    Object getWidgetSettingsItems(Continuation<? super Result<? extends List<Option>>> continuation);

    Object getNextWidgetTutorial(int position, Continuation<? super Result<TutorialItem>> continuation);

    /**
     * Adds the ids of placed widgets to the stored ones.
     */
    Object updateAppWidgetIds(int[] appWidgetIds, Continuation<? super Result<Unit>> continuation);

    /**
     * Removes the ids of deleted widgets from the stored ones.
     */
    Object deleteAppWidgetIds(int[] appWidgetIds, Continuation<? super Result<Unit>> continuation);
}
