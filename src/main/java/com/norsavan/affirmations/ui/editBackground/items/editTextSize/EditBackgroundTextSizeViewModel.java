/*
 * Loads three pieces of data for the text size editor: the backgrounds, the current text
 * appearance and the list of available text sizes. loadData() starts all three use cases in the
 * view model scope, one after another, without waiting for any of them to finish. Each result is
 * mapped to a Resource and posted to its own mutable holder. Each public LiveData field is the
 * very same object as its holder, so observers see every posted value. Views should call
 * loadData() after they start observing, or read the latest value when they attach.
 */
package com.norsavan.affirmations.ui.editBackground.items.editTextSize;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.editbackground.GetAvailableTextSizesUseCase;
import app.editbackground.GetTextAppearanceUseCase;

import app.motivation.model.BackgroundSource;
import app.motivation.model.TextAppearance;

import app.ui.base.AnalyticsViewModel;

import app.ui.extensions.ResourceMappersKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import app.usecase.backgrounds.GetBackgroundUseCase;

import com.norsavan.affirmations.ui.core.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

import kotlin.internal.obf.Result;

import usecase.result.ResultNoneParamsUseCase;

public final class EditBackgroundTextSizeViewModel extends AnalyticsViewModel {

    /**
     * The three use case fields are fed by the three loads in loadData and by nothing else.
     */
    private final GetAvailableTextSizesUseCase availableTextSizesUseCase;
    private final GetBackgroundUseCase backgroundUseCase;
    private final GetTextAppearanceUseCase textAppearanceUseCase;

    /**
     * Each mutable holder and the LiveData field beneath it are one object, assigned in the
     * constructor; the second reference only narrows the type seen outside.
     */
    private final MutableLiveData<Resource<List<BackgroundSource>>> mutableBackgroundData;
    private final LiveData<Resource<List<BackgroundSource>>> backgroundData;

    private final MutableLiveData<Resource<TextAppearance>> mutableTextAppearance;
    private final LiveData<Resource<TextAppearance>> textAppearance;

    private final MutableLiveData<Resource<List<Integer>>> mutableTextSizes;
    private final LiveData<Resource<List<Integer>>> textSizes;

    public final LiveData<Resource<List<Integer>>> getTextSizes() {
        return textSizes;
    }

    public final LiveData<Resource<TextAppearance>> getTextAppearance() {
        return textAppearance;
    }

    /**
     * The three calls are independent, so a failure in one still lets the other two post. Each
     * holder therefore updates on its own, and observers must not rely on one value arriving
     * before another.
     */
    public final void loadData() {
        ResultNoneParamsUseCase.invoke$default(backgroundUseCase, ViewModelKt.getViewModelScope(this), null,
                it -> {
                    // toResource turns the use case's result into the Resource status that views
                    // switch on, whether the use case succeeded or failed.
                    mutableBackgroundData.postValue(ResourceMappersKt.toResource(((Result) it).i()));
                    return Unit.INSTANCE;
                }, 2, null);
        ResultNoneParamsUseCase.invoke$default(textAppearanceUseCase, ViewModelKt.getViewModelScope(this), null,
                it -> {
                    mutableTextAppearance.postValue(ResourceMappersKt.toResource(((Result) it).i()));
                    return Unit.INSTANCE;
                }, 2, null);
        ResultNoneParamsUseCase.invoke$default(availableTextSizesUseCase, ViewModelKt.getViewModelScope(this), null,
                it -> {
                    mutableTextSizes.postValue(ResourceMappersKt.toResource(((Result) it).i()));
                    return Unit.INSTANCE;
                }, 2, null);
    }

    /**
     * The parameters come in a different order from the fields; the wiring that supplies them must
     * follow this constructor's order.
     */
    public EditBackgroundTextSizeViewModel(GetBackgroundUseCase getBackgroundUseCase,
                                           GetTextAppearanceUseCase getTextAppearance,
                                           GetAvailableTextSizesUseCase getAvailableTextSizes,
                                           SetCurrentScreenUseCase setCurrentScreen,
                                           LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);

        Intrinsics.checkNotNullParameter(getBackgroundUseCase, "getBackgroundUseCase");
        Intrinsics.checkNotNullParameter(getTextAppearance, "getTextAppearance");
        Intrinsics.checkNotNullParameter(getAvailableTextSizes, "getAvailableTextSizes");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");

        backgroundUseCase = getBackgroundUseCase;
        textAppearanceUseCase = getTextAppearance;
        availableTextSizesUseCase = getAvailableTextSizes;

        // The holders start empty, so observers receive nothing until loadData posts.
        mutableBackgroundData = new MutableLiveData<Resource<List<BackgroundSource>>>();
        backgroundData = mutableBackgroundData;

        mutableTextAppearance = new MutableLiveData<Resource<TextAppearance>>();
        textAppearance = mutableTextAppearance;

        mutableTextSizes = new MutableLiveData<Resource<List<Integer>>>();
        textSizes = mutableTextSizes;
    }
}
