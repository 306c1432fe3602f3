/*
 * Exposes battery-optimization and restart state to a troubleshooting screen as LiveData.
 * checkBatteryOptimization awaits two use cases in viewModelScope and publishes whether the app
 * ignores battery optimization and whether troubleshooting should be shown.
 * loadUserRestartedDevice delivers the restart answer wrapped in a UiEvent. Analytics helpers come
 * from AnalyticsViewModel.
 */
package com.norsavan.affirmations.ui.troubleshooting.items

import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.ui.base.AnalyticsViewModel
import com.norsavan.affirmations.ui.core.UiEvent
import app.ui.extensions.toEvent
import kotlinx.coroutines.launch
import troubleshooting.HasUserRestartedDeviceUseCase
import troubleshooting.IsFirstTimeTroubleshootingProcessUseCase
import troubleshooting.IsIgnoringBatteryOptimizationUseCase

class BatteryOptimizationViewModel(
    private val isIgnoringBatteryOptimizationUseCase: IsIgnoringBatteryOptimizationUseCase,
    private val isFirstTimeTroubleshootingProcessUseCase: IsFirstTimeTroubleshootingProcessUseCase,
    private val hasUserRestartedDeviceUseCase: HasUserRestartedDeviceUseCase,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase
) : AnalyticsViewModel(setCurrentScreen, logEvent) {
    private val _isIgnoringBatteryOptimization = MutableLiveData<Boolean>()
    private val _showTroubleshooting = MutableLiveData<Boolean>()
    private val _hasUserRestartedDevice = MutableLiveData<UiEvent<Boolean>>()

    /**
     * viewModelScope runs on the main dispatcher, so the plain .value writes further down are made
     * on the main thread.
     */
    fun checkBatteryOptimization() {
        viewModelScope.launch {
            isIgnoringBatteryOptimization()
        }
    }

    val hasUserRestartedDevice: LiveData<UiEvent<Boolean>>
        get() = _hasUserRestartedDevice

    fun loadUserRestartedDevice() {
        hasUserRestartedDeviceUseCase.invoke(viewModelScope) { hasUserRestartedDevice ->
            _hasUserRestartedDevice.value = hasUserRestartedDevice.toEvent()
        }
    }

    val showTroubleshooting: LiveData<Boolean>
        get() = _showTroubleshooting

    val isIgnoringBatteryOptimization: LiveData<Boolean>
        get() = _isIgnoringBatteryOptimization

    /**
     * A failed or null result counts as false, because only an exact true passes the comparison.
     */
    private suspend fun isFirstTimeTroubleshootingProcess(): Boolean =
        isFirstTimeTroubleshootingProcessUseCase.await(viewModelScope).getOrNull() == true

    /**
     * Publishes the ignoring flag before waiting on the first-time check, so observers can see it
     * before showTroubleshooting changes. Example: first time true with ignoring true shows
     * troubleshooting; first time false with ignoring true hides it; ignoring false shows it
     * either way.
     */
    private suspend fun isIgnoringBatteryOptimization() {
        val ignoringBatteryOptimization = isIgnoringBatteryOptimizationUseCase()
        _isIgnoringBatteryOptimization.value = ignoringBatteryOptimization
        val firstTimeTroubleshootingProcess = isFirstTimeTroubleshootingProcess()
        val showTroubleshooting = firstTimeTroubleshootingProcess || !ignoringBatteryOptimization
        _showTroubleshooting.value = showTroubleshooting
    }

    /**
     * A failed or null lookup reads as not ignoring, which turns showTroubleshooting on.
     */
    private suspend fun isIgnoringBatteryOptimizationUseCase(): Boolean =
        isIgnoringBatteryOptimizationUseCase.await(viewModelScope).getOrNull() == true
}
