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
     * Hands viewModelScope to the use case; that scope survives configuration changes, unlike the
     * fragment's lifecycleScope.
     */
    suspend fun deleteReminder(reminderId: Int) {
        removeReminder(RemoveReminderUseCase.Params(reminderId), viewModelScope)
    }
}
