package com.norsavan.affirmations.ui.onboarding

import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.category.SelectCategoriesByAreasUseCase
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.UiEvent
import app.ui.extensions.toResource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.notifications.usecase.ScheduleRemindersNotificationsUseCase
import onboarding.GetOnboardingPositionUseCase
import onboarding.MarkOnboardingDoneUseCase
import onboarding.SetOnboardingPositionUseCase
import app.ui.base.AnalyticsViewModel

class OnboardingViewModel(
    private val markOnboardingDone: MarkOnboardingDoneUseCase,
    private val scheduleRemindersNotifications: ScheduleRemindersNotificationsUseCase,
    private val setOnboardingPosition: onboarding.SetOnboardingPositionUseCase,
    private val selectCategoriesByAreas: SelectCategoriesByAreasUseCase,
    getOnboardingPosition: GetOnboardingPositionUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase,
) : AnalyticsViewModel(setCurrentScreen, logEvent) {

    // Position from page where user left onboarding - onboarding backup/restore
    val positionResult: LiveData<Resource<Int>>
        get() = mutablePositionResult
    private val mutablePositionResult = MutableLiveData<Resource<Int>>()

    /**
     * Restores the page the user left; the fragment receives it through positionResult.
     */
    init {
        // Load the last saved page position
        // Read and saved on the main thread, in call order, so the first page's save can't overwrite the
        // stored page before it is read, nor an earlier save land after a later one.
        getOnboardingPosition(viewModelScope, Dispatchers.Main) { result ->
            mutablePositionResult.value = result.toResource()
        }
    }

    // Mark done
    val markDoneEvents: LiveData<UiEvent<Boolean>>
        get() = markDoneResult
    private val markDoneResult = MutableLiveData<UiEvent<Boolean>>()

    fun markOnboardingDone(shouldSkip: Boolean) = viewModelScope.launch {
        // Posted before completion starts; the fragment ignores it unless it yields content.
        markDoneResult.value = UiEvent.UiEmptyEvent()

        // Disable onboarding first
        markOnboardingDone(viewModelScope) {
            // Carries shouldSkip so the fragment can pass it to the next destination.
            markDoneResult.value = UiEvent.UiSuccessEvent(shouldSkip)
        }
    }

    fun scheduleReminders() {
        // MainScope is not cancelled with the ViewModel, so scheduling continues after the user
        // navigates away from onboarding.
        scheduleRemindersNotifications(MainScope())
    }

    /**
     * Called on every page selection, including the one caused by restoring the saved position.
     */
    fun savePosition(position: Int) {
        setOnboardingPosition(
            params = SetOnboardingPositionUseCase.Params(position = position),
            scope = viewModelScope,
            executeDispatcher = Dispatchers.Main
        )
    }

    suspend fun setupCategories() {
        selectCategoriesByAreas(viewModelScope)
    }
}
