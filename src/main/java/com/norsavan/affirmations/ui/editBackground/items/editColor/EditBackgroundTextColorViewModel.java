/*
 * Exposes two read-only LiveData streams backed by private MutableLiveData, each filled by one use
 * case run in viewModelScope. loadData starts both runs, and each callback maps the use case's
 * result into a Resource and posts it for the fragment's observers. Analytics calls come from
 * AnalyticsViewModel, which is built from the screen and event use cases.
 */
package com.norsavan.affirmations.ui.editBackground.items.editColor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import app.editbackground.GetAvailableColorsUseCase;
import app.editbackground.GetTextAppearanceUseCase;
import app.motivation.model.ColorItem;
import app.motivation.model.TextAppearance;
import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;

import com.norsavan.affirmations.ui.core.Resource;

import java.util.List;

import kotlin.Unit;
import kotlin.internal.obf.Result;
import kotlin.jvm.internal.Intrinsics;

import usecase.result.ResultNoneParamsUseCase;

/**
 * Holds the colour palette and the current text appearance for the text colour editor. Nothing is
 * loaded until loadData is called.
 */
public final class EditBackgroundTextColorViewModel extends AnalyticsViewModel {
    private final GetAvailableColorsUseCase availableColorsUseCase;
    private final GetTextAppearanceUseCase textAppearanceUseCase;

    private final MutableLiveData<Resource<List<ColorItem>>> mutableColors;
    /**
     * The same object as mutableColors, typed as LiveData so that observers cannot set values.
     */
    private final LiveData<Resource<List<ColorItem>>> colors;

    private final MutableLiveData<Resource<TextAppearance>> mutableTextAppearance;
    private final LiveData<Resource<TextAppearance>> textAppearance;

    public final LiveData<Resource<List<ColorItem>>> getColors() {
        return colors;
    }

    public final LiveData<Resource<TextAppearance>> getTextAppearance() {
        return textAppearance;
    }

    /**
     * Starts two independent runs in viewModelScope: the palette (with the saved colour marked) and
     * the text appearance.
     */
    public final void loadData() {
        // viewModelScope cancels the run when the view model is cleared. The callback posts rather
        // than sets, so it may run off the main thread.
        ResultNoneParamsUseCase.invoke$default(availableColorsUseCase, ViewModelKt.getViewModelScope(this), null,
                it -> {
                    // postValue keeps only the newest value until the main thread delivers it, so
                    // two quick loads can reach the observer as one.
                    mutableColors.postValue(ResourceMappersKt.toResource(((Result) it).i()));
                    return Unit.INSTANCE;
                }, 2, null);
        // The two runs do not wait for each other, so the palette and the appearance may arrive in
        // either order.
        ResultNoneParamsUseCase.invoke$default(textAppearanceUseCase, ViewModelKt.getViewModelScope(this), null,
                it -> {
                    mutableTextAppearance.postValue(ResourceMappersKt.toResource(((Result) it).i()));
                    return Unit.INSTANCE;
                }, 2, null);
    }

    public EditBackgroundTextColorViewModel(GetAvailableColorsUseCase getAvailableColors,
                                            GetTextAppearanceUseCase getTextAppearance,
                                            SetCurrentScreenUseCase setCurrentScreen,
                                            LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);

        // Each check throws with the parameter's name when that argument is null. The super call
        // above has already received setCurrentScreen and logEvent unchecked.
        Intrinsics.checkNotNullParameter(getAvailableColors, "getAvailableColors");
        Intrinsics.checkNotNullParameter(getTextAppearance, "getTextAppearance");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");

        availableColorsUseCase = getAvailableColors;
        textAppearanceUseCase = getTextAppearance;

        // There is no initial value, so observers receive nothing until the first post.
        mutableColors = new MutableLiveData<Resource<List<ColorItem>>>();
        colors = mutableColors;

        mutableTextAppearance = new MutableLiveData<Resource<TextAppearance>>();
        textAppearance = mutableTextAppearance;
    }
}
