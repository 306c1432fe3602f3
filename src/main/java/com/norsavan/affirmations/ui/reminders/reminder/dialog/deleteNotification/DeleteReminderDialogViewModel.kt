package com.norsavan.affirmations.ui.reminders.reminder.dialog.deleteNotification

import androidx.lifecycle.viewModelScope
import app.reminders.RemoveReminderUseCase
import app.ui.base.AnalyticsViewModel
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase

class DeleteReminderDialogViewModel(
    private val removeReminder: RemoveReminderUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase
) : AnalyticsViewModel(
    setCurrentScreen,
    logEvent
) {

    /**
     * Runs the use case in viewModelScope, which survives configuration changes, unlike the
     * fragment's lifecycleScope, and returns once the reminder is removed (the dialog closes
     * right after, which would cancel a removal still pending).
     */
    suspend fun deleteReminder(reminderId: Int) {
        removeReminder.await(RemoveReminderUseCase.Params(reminderId), viewModelScope)
    }
}
