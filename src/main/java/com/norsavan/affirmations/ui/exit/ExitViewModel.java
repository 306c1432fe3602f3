/*
 * Answers whether the user may add another quote, for the exit screen. checkCanAddQuotes runs the
 * use case in the view model scope. It posts the outcome, wrapped as a one-shot UiEvent, to
 * canAddQuotesEvents, which ExitFragment observes through ResultObserver.
 */
package com.norsavan.affirmations.ui.exit;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.ui.base.AnalyticsViewModel;

import app.ui.extensions.ResourceMappersKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import yourquotes.CanAddQuotesUseCase;

import kotlin.jvm.internal.Intrinsics;

import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.Unit;

import kotlin.internal.obf.Result;

import usecase.result.ResultNoneParamsUseCase;

public final class ExitViewModel extends AnalyticsViewModel {
    private final CanAddQuotesUseCase canAddQuotesUseCase;

    /**
     * Holds UiEvent rather than a plain value so that a result which was already delivered can be
     * told apart and not acted on a second time.
     */
    private final MutableLiveData<UiEvent<Boolean>> canAddQuotesEvents;

    /**
     * Each click starts a new check, and every outcome is posted as its own event.
     */
    public final void checkCanAddQuotes() {
        ResultNoneParamsUseCase.invoke$default(this.canAddQuotesUseCase, ViewModelKt.getViewModelScope(this), null, (it) -> {
            this.canAddQuotesEvents.postValue(ResourceMappersKt.toEvent(((Result) it).i()));
            return Unit.INSTANCE;
        }, 2, null);
    }

    /**
     * Returns the mutable holder itself, typed as LiveData so that callers cannot post to it.
     */
    public final LiveData<UiEvent<Boolean>> getCanAddQuotes() {
        return canAddQuotesEvents;
    }

    public ExitViewModel(SetCurrentScreenUseCase setCurrentScreen,
                         LogEventUseCase logEvent,
                         CanAddQuotesUseCase canAddQuotes) {
        super(setCurrentScreen, logEvent);
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        Intrinsics.checkNotNullParameter(canAddQuotes, "canAddQuotes");
        this.canAddQuotesUseCase = canAddQuotes;
        this.canAddQuotesEvents = new MutableLiveData<UiEvent<Boolean>>();
    }
}
