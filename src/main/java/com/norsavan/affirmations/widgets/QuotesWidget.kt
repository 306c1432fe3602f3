package com.norsavan.affirmations.widgets

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import app.motivation.model.Quote
import app.quote.usecase.ClearDisplayedStatusUseCase
import app.quote.usecase.GetQuotesForWidgetUseCase
import app.widget.usecases.CancelWidgetsUpdateUseCase
import app.widget.usecases.DeleteAppWidgetIdsUseCase
import app.widget.usecases.GetLastDisplayedQuoteInWidgetUseCase
import app.widget.usecases.ScheduleWidgetsUpdateUseCase
import app.widget.usecases.UpdateAppWidgetIdsUseCase
import com.norsavan.affirmations.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import widget.base.HiltAppWidgetProvider

/**
 * The home-screen quotes widget: it keeps the ids of the placed widgets, keeps the periodic refresh
 * scheduled while widgets exist, and shows a quote of the unlocked categories. The refresh worker's
 * broadcast carries set_new_quote = true, which shows the next quote; other updates show the one last
 * shown. When the last widget goes, the refresh is cancelled and the displayed flags are cleared.
 * Its fields are set by QuotesWidgetFieldInjector from the app component.
 */
class QuotesWidget : HiltAppWidgetProvider() {
    lateinit var cancelWidgetsUpdate: CancelWidgetsUpdateUseCase
    lateinit var clearDisplayedStatus: ClearDisplayedStatusUseCase
    lateinit var deleteAppWidgetIdsUseCase: DeleteAppWidgetIdsUseCase
    lateinit var lastDisplayedQuoteInWidget: GetLastDisplayedQuoteInWidgetUseCase
    lateinit var quotesForWidgetUseCase: GetQuotesForWidgetUseCase
    lateinit var scheduleWidgetsUpdate: ScheduleWidgetsUpdateUseCase
    lateinit var updateAppWidgetIdsUseCase: UpdateAppWidgetIdsUseCase

    private var setNewQuote = false

    override fun onReceive(context: Context, intent: Intent) {
        setNewQuote = intent.getBooleanExtra(EXTRA_SET_NEW_QUOTE, false)
        super.onReceive(context, intent)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val newQuote = setNewQuote
        runAsync {
            updateAppWidgetIdsUseCase.run(UpdateAppWidgetIdsUseCase.UpdateAppWidgetIdsParams(appWidgetIds))
            scheduleWidgetsUpdate.run()
            val quote = (if (newQuote) null else lastDisplayedQuoteInWidget.run().getOrNull() as? Quote)
                ?: quotesForWidgetUseCase.run().getOrNull()
            if (quote != null) {
                val views = RemoteViews(context.packageName, R.layout.widget_quotes)
                views.setTextViewText(R.id.text_view_widget_quote, quote.text)
                appWidgetManager.updateAppWidget(appWidgetIds, views)
            }
        }
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        runAsync { deleteAppWidgetIdsUseCase.run(DeleteAppWidgetIdsUseCase.DeleteAppWidgetIdsParams(appWidgetIds)) }
    }

    override fun onDisabled(context: Context) {
        runAsync {
            cancelWidgetsUpdate.run()
            clearDisplayedStatus.run()
        }
    }

    private fun runAsync(block: suspend () -> Unit) {
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                block()
            } finally {
                pending?.finish()
            }
        }
    }

    companion object {
        const val EXTRA_SET_NEW_QUOTE = "set_new_quote"
    }
}
