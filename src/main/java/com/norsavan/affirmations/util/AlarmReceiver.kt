package com.norsavan.affirmations.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.notifications.usecase.ScheduleRemindersNotificationsUseCase
import app.notifications.usecase.ShowNetPromotionScoreNotificationUseCase
import app.notifications.usecase.ShowQuoteNotificationUseCase
import app.quote.usecase.GetQuoteForNotificationUseCase
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * Receives the alarms that AlarmScheduler arms. The net promoter score alarm (extra type
 * net_promoter_score) posts its notification; a reminder alarm picks a quote from the reminder's
 * categories (with a background picture when include_image is set), posts it under the alarm's
 * request code and arms the next alarms of the enabled reminders.
 */
class AlarmReceiver : BroadcastReceiver() {
    internal lateinit var getQuoteForNotification: GetQuoteForNotificationUseCase
    lateinit var showQuoteNotification: ShowQuoteNotificationUseCase
    lateinit var showNetPromotionScoreNotification: ShowNetPromotionScoreNotificationUseCase
    lateinit var scheduleRemindersNotifications: ScheduleRemindersNotificationsUseCase

    override fun onReceive(context: Context, intent: Intent) {
        (BroadcastReceiverComponentManager.generatedComponent(context) as AlarmReceiverInjector).injectAlarmReceiver(this)
        // The work reads the database and files, so it runs off the main thread while the broadcast
        // is kept alive.
        val pendingResult = goAsync()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            try {
                handle(intent)
            } finally {
                pendingResult.finish()
            }
        }
    }

    private suspend fun handle(intent: Intent) {
        if (intent.getStringExtra(TYPE) == TYPE_NET_PROMOTER_SCORE) {
            showNetPromotionScoreNotification.run()
            return
        }
        val params = GetQuoteForNotificationUseCase.Params(
            categoriesIds = intent.getIntArrayExtra(CATEGORIES_IDS) ?: intArrayOf(ALL_CATEGORIES),
            showYourQuotes = intent.getBooleanExtra(INCLUDE_YOUR_QUOTES, false),
            showFavoriteQuotes = intent.getBooleanExtra(INCLUDE_FAVORITE_QUOTES, false),
            includeImage = intent.getBooleanExtra(INCLUDE_IMAGE, false),
        )
        getQuoteForNotification.run(params).onSuccess { quoteWithBackground ->
            showQuoteNotification.run(
                ShowQuoteNotificationUseCase.Params(quoteWithBackground, intent.getIntExtra(REQUEST_CODE, 0)),
            )
        }
        scheduleRemindersNotifications.run()
    }

    private companion object {
        const val TYPE = "type"
        const val TYPE_NET_PROMOTER_SCORE = "net_promoter_score"
        const val REQUEST_CODE = "request_code"
        const val CATEGORIES_IDS = "categories_ids"
        const val INCLUDE_YOUR_QUOTES = "include_your_quotes"
        const val INCLUDE_FAVORITE_QUOTES = "include_favorite_quotes"
        const val INCLUDE_IMAGE = "include_image"

        // GetQuoteForNotificationUseCase reads a single -1 as all categories.
        const val ALL_CATEGORIES = -1
    }
}
