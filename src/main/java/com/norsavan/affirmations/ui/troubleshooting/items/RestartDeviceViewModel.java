/*
 * Runs two use cases in viewModelScope. restartDevice runs setUserRestartedDeviceUseCase with
 * Params(true) and publishes nothing. checkRebootStatus runs isDeviceRebootedUseCase and posts its
 * outcome, mapped to a UiEvent, into restartResult. The screen-reporting and logging use cases are
 * handed to AnalyticsViewModel.
 */
package com.norsavan.affirmations.ui.troubleshooting.items;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import app.analytics.LogEventUseCase;
import app.analytics.SetCurrentScreenUseCase;
import troubleshooting.IsDeviceRebootedUseCase;
import troubleshooting.SetUserRestartedDeviceUseCase;
import app.ui.extensions.ResourceMappersKt;
import usecase.result.ResultNoneParamsUseCase;
import usecase.result.ResultUseCase;
import app.ui.base.AnalyticsViewModel;

import com.norsavan.affirmations.ui.core.UiEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RestartDeviceViewModel
extends AnalyticsViewModel {
    private final SetUserRestartedDeviceUseCase setUserRestartedDeviceUseCase;
    private final IsDeviceRebootedUseCase isDeviceRebootedUseCase;
    /**
     * Written only by the checkRebootStatus callback. It is exposed through getRestartResult as a
     * plain LiveData, so observers cannot post to it.
     */
    private final MutableLiveData<UiEvent<Boolean>> _restartResult;

    public RestartDeviceViewModel(SetUserRestartedDeviceUseCase setUserRestartedDeviceUseCase, IsDeviceRebootedUseCase isDeviceRebootedUseCase, SetCurrentScreenUseCase setCurrentScreen, LogEventUseCase logEvent) {
        super(setCurrentScreen, logEvent);
        this.setUserRestartedDeviceUseCase = setUserRestartedDeviceUseCase;
        this.isDeviceRebootedUseCase = isDeviceRebootedUseCase;
        this._restartResult = new MutableLiveData<>();
    }

    public final void restartDevice() {
        // No result callback is passed, so nothing about success or failure reaches restartResult
        // or the UI.
        ResultUseCase.invoke$default(this.setUserRestartedDeviceUseCase, new SetUserRestartedDeviceUseCase.Params(true), ViewModelKt.getViewModelScope(this), null, null, 12, null);
    }

    public final LiveData<UiEvent<Boolean>> getRestartResult() {
        return this._restartResult;
    }

    public final void checkRebootStatus() {
        // Publishes the reboot check result as an event.
        final class RebootStatusCallback extends Lambda implements Function1 {
            RebootStatusCallback() {
                super(1);
            }

            public final void onResult(Object result) {
                // postValue rather than setValue lets this run off the main thread. If several
                // results are posted before the main thread runs, observers see only the last one.
                _restartResult.postValue(ResourceMappersKt.toEvent(result));
            }

            @Override
            public Object invoke(Object o) {
                onResult(((cg.n_2) o).i());
                return Unit.INSTANCE;
            }
        }
        // Each call creates a new callback and posts its own result, so repeated taps can each
        // emit an event.
        ResultNoneParamsUseCase.invoke$default(this.isDeviceRebootedUseCase, ViewModelKt.getViewModelScope(this), null, new RebootStatusCallback(), 2, null);
    }
}
