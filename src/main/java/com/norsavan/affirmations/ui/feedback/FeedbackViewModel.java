/*
 * Runs the send and cancel feedback use cases in the view model scope and reports each outcome as
 * a UiEvent on its own LiveData, which FeedbackFragment observes. Each call first posts a
 * UiEmptyEvent, then posts the unboxed Result mapped by toEvent once the use case's callback runs.
 */
package com.norsavan.affirmations.ui.feedback;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import com.norsavan.affirmations.ui.core.UiEvent;

import app.ui.extensions.ResourceMappersKt;

import app.feedback.CancelFeedbackUseCase;
import app.feedback.SendFeedbackUseCase;

import kotlin.Unit;

import kotlin.internal.obf.Result;

import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;

import app.ui.base.AnalyticsViewModel;

public final class FeedbackViewModel extends AnalyticsViewModel {

    private final SendFeedbackUseCase sendFeedbackUseCase;

    private final CancelFeedbackUseCase cancelFeedbackUseCase;

    /**
     * Kept separate from cancelResult so that observers of one action never receive the other
     * action's outcome.
     */
    private final MutableLiveData<UiEvent<Unit>> sendResult = new MutableLiveData<>();

    private final MutableLiveData<UiEvent<Unit>> cancelResult = new MutableLiveData<>();


    public FeedbackViewModel(SendFeedbackUseCase sendFeedback,
                             CancelFeedbackUseCase cancelFeedback,
                             SetCurrentScreenUseCase setCurrentScreen,
                             LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);

        sendFeedbackUseCase = sendFeedback;
        cancelFeedbackUseCase = cancelFeedback;
    }

    public LiveData<UiEvent<Unit>> getSendResult() {
        return sendResult;
    }

    public LiveData<UiEvent<Unit>> getCancelResult() {
        return cancelResult;
    }

    /**
     * The email is passed on unchanged; FeedbackFragment validates it before calling.
     */
    public void sendFeedback(String email) {
        SendFeedbackUseCase.Params params =
                new SendFeedbackUseCase.Params(email);

        // Replaces the previous value, so an observer that attaches before the result arrives
        // receives this empty event instead of an older result.
        sendResult.postValue(new UiEvent.UiEmptyEvent());
        // mask 4: the dispatcher keeps its default
        ResultUseCase.invoke$default(sendFeedbackUseCase, params, ViewModelKt.getViewModelScope(this),
                null, resultValue -> {
                    // unbox turns the callback's boxed Result back into its value before toEvent
                    // maps it.
                    sendResult.postValue(ResourceMappersKt.toEvent(((Result) resultValue).unbox()));
                    return Unit.INSTANCE;
                }, 4, null);
    }

    public void cancel() {
        cancelResult.postValue(new UiEvent.UiEmptyEvent());
        // mask 2: the dispatcher keeps its default
        ResultNoneParamsUseCase.invoke$default(cancelFeedbackUseCase, ViewModelKt.getViewModelScope(this), null,
                resultValue -> {
                    // Same mapping as for sending, but posted to cancelResult.
                    cancelResult.postValue(ResourceMappersKt.toEvent(((Result) resultValue).unbox()));
                    return Unit.INSTANCE;
                }, 2, null
        );
    }
}
