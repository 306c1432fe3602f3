/*
 * Holds the picked background URI and runs its upload. postUploadedImage stores the URI as a
 * Success in uploadResult, which the fragment observes to show the preview. uploadImage reads that
 * same value back, runs UploadBackgroundUseCase in the view model scope and posts the outcome to
 * navigationEvents as a UiEvent. Both streams expose read-only LiveData over private mutable ones.
 */
package com.norsavan.affirmations.ui.backgrounds.upload;

import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import app.ui.base.AnalyticsViewModel;
import app.ui.extensions.ResourceMappersKt;
import app.usecase.backgrounds.UploadBackgroundUseCase;

import collections.Lambda;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.internal.obf.Result;

import usecase.result.ResultUseCase;

public final class UploadBackgroundViewModel extends AnalyticsViewModel {
    /**
     * Read-only view of mutableNavigationEvents, assigned in the constructor. Only the upload
     * callback writes to it.
     */
    private final LiveData<UiEvent<Unit>> navigationEvents;
    private final MutableLiveData<UiEvent<Unit>> mutableNavigationEvents = new MutableLiveData<>();
    private final MutableLiveData<Resource<String>> mutableUploadResult = new MutableLiveData<>();
    private final LiveData<Resource<String>> uploadResult = this.mutableUploadResult;
    private final UploadBackgroundUseCase uploadUseCase;

    public UploadBackgroundViewModel(UploadBackgroundUseCase uploadBackground, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        Intrinsics.checkNotNullParameter(uploadBackground, "uploadBackground");
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        this.uploadUseCase = uploadBackground;
        this.navigationEvents = this.mutableNavigationEvents;
    }

    public final LiveData<UiEvent<Unit>> getNavigationEvents() {
        return this.navigationEvents;
    }

    public final LiveData<Resource<String>> getUploadResult() {
        return this.uploadResult;
    }

    public final void uploadImage() {
        Resource<String> value = this.mutableUploadResult.getValue();
        if (value != null) {
            String data = value.getData();
            // Does nothing when no URI was posted, when its data is null or when it is the literal
            // text "null". For example, a Save tap before postUploadedImage ran starts no upload.
            if (data != null && !Intrinsics.areEqual(data, "null")) {
                UploadBackgroundUseCase uploadBackgroundUseCase = this.uploadUseCase;
                UploadBackgroundUseCase.UploadBackgroundParams uploadBackgroundParams = new UploadBackgroundUseCase.UploadBackgroundParams(data);
                final MutableLiveData<UiEvent<Unit>> mutableLiveData = this.mutableNavigationEvents;
                // Publishes the upload result as a one-shot navigation event.
                final class UploadResultCallback extends Lambda implements Function1 {
                    UploadResultCallback() {
                        super(1);
                    }

                    /**
                     * postValue can be called from any thread and delivers on the main thread, so
                     * the callback works whichever thread the use case calls it on.
                     */
                    public final void postEvent(Object obj) {
                        mutableLiveData.postValue(ResourceMappersKt.toEvent(obj));
                    }

                    @Override
                    public Object invoke(Object obj) {
                        postEvent(((Result) obj).i());
                        return Unit.INSTANCE;
                    }
                }
                // The mask 4 marks the third argument, passed as null, to take its default value.
                // The view model scope ties the upload to this view model's lifetime.
                ResultUseCase.invoke$default(uploadBackgroundUseCase, uploadBackgroundParams, ViewModelKt.getViewModelScope(this), null, new UploadResultCallback(), 4, null);
            }
        }
    }

    public final void postUploadedImage(String str) {
        if (str != null) {
            // setValue must run on the main thread, and the fragment calls this from onViewReady.
            // A null URI leaves any earlier value in place.
            this.mutableUploadResult.setValue(Resource.Companion.success(str));
        }
    }
}
