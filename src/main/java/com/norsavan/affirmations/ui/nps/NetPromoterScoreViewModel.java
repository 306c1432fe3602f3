/*
 * Submits a Net Promoter Score and a free-text feedback message through two separate use cases,
 * each run in the view model's coroutine scope. The outcome of each is exposed as its own LiveData
 * stream of UiEvent<Unit>. Each submit method first posts an empty event, then posts the event
 * mapped from the result when the use case callback fires. The two streams are independent, so a
 * score and a feedback submission can be in flight at once.
 */
package com.norsavan.affirmations.ui.nps;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;
import app.usecases.nps.SendNetPromoterScoreFeedbackUseCase;
import app.usecases.nps.SendNetPromoterScoreUseCase;
import usecase.UseCaseWithParams;

import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.internal.obf.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class NetPromoterScoreViewModel extends AnalyticsViewModel {

    private final SendNetPromoterScoreUseCase sendNetPromoterScore;
    private final SendNetPromoterScoreFeedbackUseCase sendNetPromoterScoreFeedback;

    /**
     * Written only through postValue, so updates may come from any thread and reach observers on
     * the main thread.
     */
    private final MutableLiveData<UiEvent<Unit>> scoreResult;
    private final MutableLiveData<UiEvent<Unit>> feedbackResult;

    public final LiveData<UiEvent<Unit>> getFeedbackResult() {
        return this.feedbackResult;
    }

    public final LiveData<UiEvent<Unit>> getScoreResult() {
        return this.scoreResult;
    }

    public NetPromoterScoreViewModel(SendNetPromoterScoreUseCase sendNetPromoterScore, SendNetPromoterScoreFeedbackUseCase sendNetPromoterScoreFeedback, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        this.sendNetPromoterScore = sendNetPromoterScore;
        this.sendNetPromoterScoreFeedback = sendNetPromoterScoreFeedback;
        this.scoreResult = new MutableLiveData();
        this.feedbackResult = new MutableLiveData();
    }

    /**
     * Static accessors here and below let the anonymous callbacks post to the private streams.
     */
    public static final MutableLiveData access$getFeedbackResult$p(NetPromoterScoreViewModel model) {
        return model.feedbackResult;
    }

    public static final MutableLiveData access$getScoreResult$p(NetPromoterScoreViewModel model) {
        return model.scoreResult;
    }

    public final void submitScore(int score) {
        // The empty event replaces any earlier outcome before the new request starts. If the use
        // case finishes before the main thread dispatches this event, LiveData may deliver only
        // the later value.
        this.scoreResult.postValue(new UiEvent.UiEmptyEvent());
        UseCaseWithParams.invoke$default(this.sendNetPromoterScore, new SendNetPromoterScoreUseCase.Params(score), ViewModelKt.getViewModelScope(this), null, new Function1() {
            @Override
            public Object invoke(Object result) {
                // Unwraps the callback argument with Result.i() and maps it to a UiEvent with
                // toEvent before posting.
                NetPromoterScoreViewModel.access$getScoreResult$p(NetPromoterScoreViewModel.this).postValue(ResourceMappersKt.toEvent(((Result) result).i()));
                return Unit.INSTANCE;
            }
        }, 4, null);
    }

    public final void submitFeedback(String feedback) {
        // Same order as submitScore: clear with an empty event, then post the mapped result.
        this.feedbackResult.postValue(new UiEvent.UiEmptyEvent());
        UseCaseWithParams.invoke$default(this.sendNetPromoterScoreFeedback, new SendNetPromoterScoreFeedbackUseCase.Params(feedback), ViewModelKt.getViewModelScope(this), null, new Function1() {
            @Override
            public Object invoke(Object result) {
                NetPromoterScoreViewModel.access$getFeedbackResult$p(NetPromoterScoreViewModel.this).postValue(ResourceMappersKt.toEvent(((Result) result).i()));
                return Unit.INSTANCE;
            }
        }, 4, null);
    }

}
