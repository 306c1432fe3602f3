/*
 * Holds the screen mode the user is choosing and saves it. The constructor sets a loading resource
 * and at once reads the stored mode into _screenMode. setScreenMode replaces that value with the
 * user's pick, and saveScreenMode persists whatever _screenMode holds. The save result goes to
 * NightModeUpdater, which applies the mode and sets an event on _event.
 */
package com.norsavan.affirmations.ui.settings.screen;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;

import com.norsavan.affirmations.ui.core.Resource;
import com.norsavan.affirmations.ui.core.UiEvent;

import app.ui.extensions.ResourceMappersKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.motivation.model.ThemeMode;

import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;

import usecases.GetScreenModeUseCase;
import usecases.SetScreenModeUseCase;

import app.ui.base.AnalyticsViewModel;

public final class ScreenModeViewModel extends AnalyticsViewModel {
    private final SetScreenModeUseCase setScreenModeUseCase;
    /**
     * Holds both the mode loaded from storage and any later user picks; whichever was set last is
     * what saveScreenMode stores.
     */
    private final MutableLiveData<Resource<ThemeMode>> _screenMode;
    /**
     * One-shot save events: an empty event when a save starts, then the mapped save result.
     */
    private final MutableLiveData<UiEvent<Unit>> _event;

    public ScreenModeViewModel(SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent,
                               GetScreenModeUseCase getScreenMode, SetScreenModeUseCase setScreenMode) {
        super(setCurrentScreen, logEvent);
        Intrinsics.checkNotNullParameter(setCurrentScreen, "setCurrentScreen");
        Intrinsics.checkNotNullParameter(logEvent, "logEvent");
        Intrinsics.checkNotNullParameter(getScreenMode, "getScreenMode");
        Intrinsics.checkNotNullParameter(setScreenMode, "setScreenMode");

        this.setScreenModeUseCase = setScreenMode;
        this._screenMode = new MutableLiveData<Resource<ThemeMode>>();
        this._event = new MutableLiveData<UiEvent<Unit>>();

        // Calling setValue here means the view model must be constructed on the main thread.
        this._screenMode.setValue(Resource.Companion.loading(null));
        // Publishes the stored screen mode, or the failure, as a resource.
        final class ScreenModeResultCallback extends Lambda implements Function1 {
            ScreenModeResultCallback() {
                super(1);
            }

            public final void handleResult(Object result) {
                ScreenModeViewModel.access$get_screenMode$p(ScreenModeViewModel.this).setValue(ResourceMappersKt.toResource(result));
            }

            @Override
            public Object invoke(Object object) {
                handleResult(((cg.n_2) object).i());
                return Unit.INSTANCE;
            }
        }
        // Mask 2 leaves the null argument to its default. The get use case is not kept in a field;
        // it is only used for this one load.
        ResultNoneParamsUseCase.invoke$default(
                getScreenMode, ViewModelKt.getViewModelScope(this),
                null, new ScreenModeResultCallback(), 2, null);
    }

    public static final MutableLiveData access$get_screenMode$p(ScreenModeViewModel model) {
        return model._screenMode;
    }

    public static final MutableLiveData access$get_event$p(ScreenModeViewModel model) {
        return model._event;
    }

    public final LiveData<UiEvent<Unit>> getEvents() {
        return this._event;
    }

    public final LiveData<Resource<ThemeMode>> getScreenMode() {
        return this._screenMode;
    }

    public final void saveScreenMode() {
        // Nothing is saved while _screenMode is unset or its resource holds no data, for example
        // during loading or after a failed load.
        Resource<ThemeMode> resource = this._screenMode.getValue();
        if (resource != null) {
            ThemeMode screenMode = resource.getData();
            if (screenMode != null) {
                SetScreenModeUseCase.Params params = new SetScreenModeUseCase.Params(screenMode);
                this._event.setValue(new UiEvent.UiEmptyEvent());
                // Mask 4 leaves only the null argument to its default. NightModeUpdater receives
                // the mode captured here, so a later pick does not change what it applies.
                ResultUseCase.invoke$default(
                        this.setScreenModeUseCase, params, ViewModelKt.getViewModelScope(this),
                        null, new NightModeUpdater(screenMode, this), 4, null);
            }
        }
    }

    public final void setScreenMode(ThemeMode screenMode) {
        Intrinsics.checkNotNullParameter(screenMode, "screenMode");
        // Wraps the pick in a success resource, which the fragment's observer draws at once and
        // saveScreenMode reads later.
        this._screenMode.setValue(Resource.Companion.success(screenMode));
    }
}
