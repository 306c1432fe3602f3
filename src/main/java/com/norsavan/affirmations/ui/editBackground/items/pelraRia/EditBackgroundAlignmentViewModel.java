/*
 * Keeps one read-only LiveData of the text appearance, backed by a private MutableLiveData.
 * loadData runs the appearance use case in viewModelScope and posts its mapped result as a
 * Resource. The fragment observes before it calls loadData and reads both alignments from the
 * value.
 */
package com.norsavan.affirmations.ui.editBackground.items.pelraRia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.editbackground.GetTextAppearanceUseCase;
import app.motivation.model.TextAppearance;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;

import com.norsavan.affirmations.ui.core.Resource;

import kotlin.Unit;
import kotlin.internal.obf.Result;
import kotlin.jvm.internal.Intrinsics;

import usecase.result.ResultNoneParamsUseCase;

/**
 * Holds the current text appearance for the alignment editor, whose two alignments it marks.
 * Nothing is loaded until loadData is called.
 */
public final class EditBackgroundAlignmentViewModel extends AnalyticsViewModel {
    private final GetTextAppearanceUseCase textAppearanceUseCase;

    private final MutableLiveData<Resource<TextAppearance>> mutableTextAppearance;
    /**
     * The same object as the mutable field, exposed without setters.
     */
    private final LiveData<Resource<TextAppearance>> textAppearance;

    public final LiveData<Resource<TextAppearance>> getTextAppearance() {
        return textAppearance;
    }

    /**
     * Each call starts a new run. Because of postValue, runs that finish close together can reach
     * the observer as only the latest value.
     */
    public final void loadData() {
        ResultNoneParamsUseCase.invoke$default(textAppearanceUseCase, ViewModelKt.getViewModelScope(this), null,
                it -> {
                    mutableTextAppearance.postValue(ResourceMappersKt.toResource(((Result) it).i()));
                    return Unit.INSTANCE;
                }, 2, null);
    }

    public EditBackgroundAlignmentViewModel(GetTextAppearanceUseCase getTextAppearance,
                                            SetCurrentScreenUseCase setCurrentScreen,
                                            LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);

        // Throws with the parameter's name if an argument is null. These checks run after the
        // super call.
        Intrinsics.checkNotNullParameter(getTextAppearance, "getTextAppearance");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");

        textAppearanceUseCase = getTextAppearance;

        // Starts with no value, so an observer sees nothing until the first post.
        mutableTextAppearance = new MutableLiveData<Resource<TextAppearance>>();
        textAppearance = mutableTextAppearance;
    }
}
