package com.norsavan.affirmations.ui.tutorial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import app.motivation.model.TutorialDetails
import app.ui.base.AnalyticsViewModel
import app.ui.extensions.toEvent
import com.norsavan.affirmations.ui.core.Resource
import com.norsavan.affirmations.ui.core.UiEvent
import usecases.GetTutorialDetailsUseCase
import usecases.MarkTutorialAsShownUseCase
import usecases.SkipTutorialUseCase

/**
 * One step of the guided tutorial: loads its texts, and on next marks it shown (the activity then
 * offers the following step), on skip turns the tutorial off.
 */
class TutorialViewModel(
    private val getTutorialDetailsUseCase: GetTutorialDetailsUseCase,
    private val markTutorialAsShownUseCase: MarkTutorialAsShownUseCase,
    private val skipTutorialUseCase: SkipTutorialUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase
) : AnalyticsViewModel(setCurrentScreen, logEvent) {

    private val tutorialDetailsState = MutableLiveData<Resource<TutorialDetails>>()

    private val skipState = MutableLiveData<UiEvent<Unit>>()

    private val nextState = MutableLiveData<UiEvent<Unit>>()

    val tutorialDetails: LiveData<Resource<TutorialDetails>> get() = tutorialDetailsState

    /** Emitted once the tutorial is turned off. */
    val skipEvent: LiveData<UiEvent<Unit>> get() = skipState

    /** Emitted once this step is marked shown. */
    val nextEvent: LiveData<UiEvent<Unit>> get() = nextState

    fun loadTutorialDetails(tutorialId: String) {
        getTutorialDetailsUseCase(GetTutorialDetailsUseCase.Params(tutorialId), viewModelScope) {
            // a loaded step travels with Loading status, as a UiSuccessEvent's resource does:
            // the dialog renders only that
            tutorialDetailsState.value = it.fold({ details -> Resource.loading(details) }, { e -> Resource.errorWithData(e) })
        }
    }

    fun skipTutorial(tutorialId: String) {
        skipTutorialUseCase(viewModelScope) {
            skipState.value = it.toEvent()
        }
    }

    fun markNextClicked(tutorialId: String) {
        markTutorialAsShownUseCase(MarkTutorialAsShownUseCase.Params(tutorialId), viewModelScope) {
            nextState.value = it.toEvent()
        }
    }
}
