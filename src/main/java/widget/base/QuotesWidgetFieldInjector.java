/*
 * Static setters, seven in all, each storing one use-case object into the matching field of a
 * QuotesWidget. They do no checks, so a null argument is stored as is, and calling one again
 * replaces the earlier value. QuotesWidget sits in another package, so every target field must
 * stay public for these assignments to compile.
 */
package widget.base;

import com.norsavan.affirmations.widgets.QuotesWidget;

import app.quote.usecase.ClearDisplayedStatusUseCase;
import app.quote.usecase.GetQuotesForWidgetUseCase;

import app.widget.usecases.CancelWidgetsUpdateUseCase;
import app.widget.usecases.DeleteAppWidgetIdsUseCase;
import app.widget.usecases.GetLastDisplayedQuoteInWidgetUseCase;
import app.widget.usecases.ScheduleWidgetsUpdateUseCase;
import app.widget.usecases.UpdateAppWidgetIdsUseCase;

public final class QuotesWidgetFieldInjector {
    public static void injectCancelWidgetsUpdate(QuotesWidget quotesWidget, CancelWidgetsUpdateUseCase cancelWidgetsUpdateUseCase) {
        quotesWidget.cancelWidgetsUpdate = cancelWidgetsUpdateUseCase;
    }

    public static void injectClearDisplayedStatus(QuotesWidget quotesWidget, ClearDisplayedStatusUseCase clearDisplayedStatusUseCase) {
        quotesWidget.clearDisplayedStatus = clearDisplayedStatusUseCase;
    }

    public static void injectDeleteAppWidgetIdsUseCase(QuotesWidget quotesWidget, DeleteAppWidgetIdsUseCase deleteAppWidgetIdsUseCase) {
        quotesWidget.deleteAppWidgetIdsUseCase = deleteAppWidgetIdsUseCase;
    }

    /**
     * The method and field names drop the Get prefix of GetLastDisplayedQuoteInWidgetUseCase, as
     * injectQuotesForWidgetUseCase does for GetQuotesForWidgetUseCase.
     */
    public static void injectLastDisplayedQuoteInWidget(QuotesWidget quotesWidget, GetLastDisplayedQuoteInWidgetUseCase getLastDisplayedQuoteInWidgetUseCase) {
        quotesWidget.lastDisplayedQuoteInWidget = getLastDisplayedQuoteInWidgetUseCase;
    }

    public static void injectQuotesForWidgetUseCase(QuotesWidget quotesWidget, GetQuotesForWidgetUseCase getQuotesForWidgetUseCase) {
        quotesWidget.quotesForWidgetUseCase = getQuotesForWidgetUseCase;
    }

    public static void injectScheduleWidgetsUpdate(QuotesWidget quotesWidget, ScheduleWidgetsUpdateUseCase scheduleWidgetsUpdateUseCase) {
        quotesWidget.scheduleWidgetsUpdate = scheduleWidgetsUpdateUseCase;
    }

    public static void injectUpdateAppWidgetIdsUseCase(QuotesWidget quotesWidget, UpdateAppWidgetIdsUseCase updateAppWidgetIdsUseCase) {
        quotesWidget.updateAppWidgetIdsUseCase = updateAppWidgetIdsUseCase;
    }
}
