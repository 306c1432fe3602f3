/*
 * Backs the reminder troubleshooting flow: each public method runs a use case with viewModelScope
 * and publishes the outcome through a private MutableLiveData, exposed as read-only LiveData. The
 * restart check, the reminders-set check, email sending and email validation each have their own
 * stream. Sending and the reminders check first post an empty UiEvent and later the converted
 * result. Scheduling emits a OneTimeEvent, and the state reset writes flags without publishing
 * anything.
 */
package com.norsavan.affirmations.ui.troubleshooting

import android.util.Patterns
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.notifications.usecase.ScheduleRemindersNotificationsUseCase
import app.ui.base.AnalyticsViewModel
import app.ui.base.OneTimeEvent
import app.ui.extensions.toEvent
import com.norsavan.affirmations.ui.core.UiEvent
import troubleshooting.HasUserRestartedDeviceUseCase
import troubleshooting.SendEmailToSupportTeamUseCase
import troubleshooting.SetDeviceRebootedUseCase
import troubleshooting.SetUserRestartedDeviceUseCase
import reminders.AreNotificationsSetUseCase
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase

class ReminderTroubleshootingViewModel(
    private val hasUserRestartedDeviceUseCase: HasUserRestartedDeviceUseCase,
    private val setUserRestartedDeviceUseCase: SetUserRestartedDeviceUseCase,
    private val setDeviceRebootedUseCase: SetDeviceRebootedUseCase,
    private val sendEmailToSupportTeamUseCase: SendEmailToSupportTeamUseCase,
    private val areNotificationsSetUseCase: AreNotificationsSetUseCase,
    private val scheduleRemindersNotifications: ScheduleRemindersNotificationsUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase,
) : AnalyticsViewModel(setCurrentScreen, logEvent) {

    private val hasUserRestartedDeviceResult: MutableLiveData<UiEvent<Boolean>> = MutableLiveData()
    val hasDeviceRebootedResult: LiveData<UiEvent<Boolean>>
        get() = hasUserRestartedDeviceResult

    private val remindersScheduled: MutableLiveData<OneTimeEvent<Unit>> = MutableLiveData()
    val remindersScheduledResult: LiveData<OneTimeEvent<Unit>>
        get() = remindersScheduled

    private val areRemindersSetResult: MutableLiveData<UiEvent<Boolean>> = MutableLiveData()
    val areNotificationsSetResult: LiveData<UiEvent<Boolean>>
        get() = areRemindersSetResult

    private val emailSendResult: MutableLiveData<UiEvent<Unit>> = MutableLiveData()
    val emailSendUseCaseResult: LiveData<UiEvent<Unit>>
        get() = emailSendResult

    private val emailValid: MutableLiveData<Boolean> = MutableLiveData()
    val areEmailsValidResult: LiveData<Boolean>
        get() = emailValid

    fun checkHasUserRestartedDevice() {
        hasUserRestartedDeviceUseCase.invoke(viewModelScope) {
            hasUserRestartedDeviceResult.value = it.toEvent()
        }
    }

    // Resets the stored device-rebooted and user-restarted flags to false
    fun clearAndScheduleDeviceState() {
        // Both flags are written false, and nothing is published, so callers get no signal when
        // the writes finish.
        clearDeviceRebooted()
        clearUserRestartedDevice()
    }

    private fun clearDeviceRebooted() {
        setDeviceRebootedUseCase.invoke(SetDeviceRebootedUseCase.Params(false), viewModelScope)
    }

    private fun clearUserRestartedDevice() {
        setUserRestartedDeviceUseCase.invoke(
            SetUserRestartedDeviceUseCase.Params(false),
            viewModelScope
        )
    }

    /**
     * Schedule reminder notifications
     */
    fun scheduleReminders() {
        scheduleRemindersNotifications.invoke(viewModelScope) {
            // The callback's value is not inspected, so observers learn only that scheduling
            // finished.
            remindersScheduled.value = OneTimeEvent(Unit)
        }
    }

    /**
     * Send email to support team
     */
    fun sendEmailToSupport(email: String) {
        // Posting an empty event first replaces any earlier result, so observers do not see a
        // stale outcome while the send is pending.
        emailSendResult.value = UiEvent.UiEmptyEvent()
        sendEmailToSupportTeamUseCase.invoke(
            SendEmailToSupportTeamUseCase.Params(email),
            viewModelScope
        ) {
            emailSendResult.value = it.toEvent()
        }
    }

    fun validateEmail(email: String) {
        // matches() needs the whole string to fit the pattern, so an empty string or one with
        // surrounding spaces gives false.
        emailValid.value =
            Patterns.EMAIL_ADDRESS.matcher(email).matches()
    }

    fun areRemindersSet() {
        // The empty event clears any earlier answer before the delayed check begins.
        areRemindersSetResult.value = UiEvent.UiEmptyEvent()
        viewModelScope.launch {
            // Waits 2000 ms before asking whether notifications are set; if viewModelScope is
            // cancelled during the wait, the check never runs and the empty event stays.
            delay(2000)
            areNotificationsSetUseCase.invoke(viewModelScope) {
                areRemindersSetResult.value = it.toEvent()
            }
        }
    }
}
