/*
 * Loads the notification times through its use case in viewModelScope and keeps the last Result,
 * success or failure, in a LiveData for the dialog.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.notificationsTime

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import app.motivation.model.NotificationTime
import app.reminders.configure.GetNotificationsTimeUseCase
import app.ui.base.AnalyticsViewModel

/** The times of day at which the reminder being edited will notify, for the preview dialog. */
class NotificationsTimeViewModel(
    private val getNotificationsTime: GetNotificationsTimeUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase
) : AnalyticsViewModel(setCurrentScreen, logEvent) {

    private val times = MutableLiveData<Result<List<NotificationTime>>>()
    val notificationsTime: LiveData<Result<List<NotificationTime>>> = times

    fun loadNotificationsTime() {
        // Uses setValue, so the callback must run on the main thread, the only thread where
        // LiveData allows it. Each load replaces the previous Result.
        getNotificationsTime(viewModelScope) { times.value = it }
    }
}
