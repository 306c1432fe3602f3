/*
 * Loads the list of downloadable typefaces and publishes it for the font editing screen. A view
 * observes getTypefaces() and calls loadTypefaces(). Each call runs the use case in the view model
 * scope and posts the result, mapped to a Resource, into one mutable holder. The public LiveData
 * is that same holder, so observers see every posted value.
 */
package com.norsavan.affirmations.ui.editBackground.items.editFont;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.editbackground.GetAvailableDownloadableTypefacesUseCase;

import app.motivation.model.DownloadableTypeface;

import app.ui.base.AnalyticsViewModel;

import app.ui.extensions.ResourceMappersKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import com.norsavan.affirmations.ui.core.Resource;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.Unit;

import kotlin.internal.obf.Result;

import usecase.result.ResultNoneParamsUseCase;

public final class EditBackgroundFontViewModel extends AnalyticsViewModel {
    private final GetAvailableDownloadableTypefacesUseCase downloadableTypefaces;

    private final MutableLiveData<Resource<List<DownloadableTypeface>>> mutableTypefaces;
    /**
     * Read-only view of mutableTypefaces; it is the same object, so only this class can post into
     * it.
     */
    private final LiveData<Resource<List<DownloadableTypeface>>> getTypefaces;

    public final LiveData<Resource<List<DownloadableTypeface>>> getTypefaces() {
        return getTypefaces;
    }

    /**
     * Each call starts a new run and nothing cancels an earlier one, so two quick calls can post
     * two results in turn.
     */
    public final void loadTypefaces() {
        ResultNoneParamsUseCase.invoke$default(downloadableTypefaces, ViewModelKt.getViewModelScope(this), null,
                result -> {
                    // postValue accepts calls from any thread; if several posts land before the
                    // main thread handles them, observers get only the latest.
                    mutableTypefaces.postValue(ResourceMappersKt.toResource(((Result) result).i()));
                    return Unit.INSTANCE;
                }, 2, null);
    }

    public EditBackgroundFontViewModel(GetAvailableDownloadableTypefacesUseCase getAvailableDownloadableTypefaces,
                                       SetCurrentScreenUseCase setCurrentScreen,
                                       LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);

        Intrinsics.checkNotNullParameter(getAvailableDownloadableTypefaces, "getAvailableDownloadableTypefaces");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");

        downloadableTypefaces = getAvailableDownloadableTypefaces;
        mutableTypefaces = new MutableLiveData<Resource<List<DownloadableTypeface>>>();
        getTypefaces = mutableTypefaces;
    }
}
