/*
 * Decides which screen the splash should route to and publishes it as a ViewState through a
 * StateFlow that starts as LoadingState. Construction starts counting app openings, background
 * sync and several migrations in viewModelScope. fetchState reads onboarding, subscription,
 * restart and opening data, then applies an ordered set of rules. The app-open ad callbacks set
 * flags and call fetchState again, so the screen decision can change once the ad has finished or
 * failed.
 */
package com.norsavan.affirmations.ui.splash

import android.app.Activity
import android.os.Bundle
import ads.appopen.AppOpenAdManager
import app.analytics.LogEventUseCase
import app.analytics.SetCurrentScreenUseCase
import androidx.lifecycle.viewModelScope
import app.category.BackgroundMigrationStarter
import app.category.CategoriesMigrationStarter
import app.quote.usecase.QuotesMigrationStarter
import app.ui.base.AnalyticsViewModel
import troubleshooting.HasUserRestartedDeviceUseCase
import troubleshooting.SetDeviceRebootedUseCase
import troubleshooting.SetUserRestartedDeviceUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import onboarding.GetOnboardingPositionUseCase
import onboarding.IsOnboardingDoneUseCase
import onboarding.SetOnboardingPositionUseCase
import paywall.ShowSubscriptionScreenUseCase
import reminders.ReminderMigrationStarter
import subscription.usecase.GetPurchasedSubscriptionUseCase
import usecases.IncrementNumberOfAppOpeningsUseCase
import usecases.SyncScheduler

class SplashViewModel constructor(
    incrementNumberOfAppOpenings: IncrementNumberOfAppOpeningsUseCase,
    private val isOnboardingDone: IsOnboardingDoneUseCase,
    private val getOnboardingPosition: GetOnboardingPositionUseCase,
    private val setOnboardingPosition: SetOnboardingPositionUseCase,
    private val showSubscriptionScreen: ShowSubscriptionScreenUseCase,
    private val getPurchasedSubscription: GetPurchasedSubscriptionUseCase,
    private val hasUserRestartedDevice: HasUserRestartedDeviceUseCase,
    private val setUserRestartedDevice: SetUserRestartedDeviceUseCase,
    private val setDeviceRebooted: SetDeviceRebootedUseCase,
    private val appOpenAdManager: AppOpenAdManager,
    initializeBackgroundSync: SyncScheduler,
    initializeReminderMigration: ReminderMigrationStarter,
    initializeCategoriesMigration: CategoriesMigrationStarter,
    initializeBackgroundsMigration: BackgroundMigrationStarter,
    initializeQuotesMigration: QuotesMigrationStarter,
    setCurrentScreen: SetCurrentScreenUseCase,
    logEvent: LogEventUseCase,
) : AnalyticsViewModel(setCurrentScreen, logEvent) {

    private val state = MutableStateFlow<ViewState>(ViewState.LoadingState)
    /**
     * Begins in the constructor so the count is usually ready when fetchState awaits it; a failed
     * result becomes null.
     */
    private val appOpenings = incrementNumberOfAppOpenings.async(viewModelScope)

    /**
     * These flags are set only by the ad callbacks and are read by the RestartRequiredState rule
     * in fetchState.
     */
    private var adCompleted = false
    private var adFailed = false

    /**
     * Each starter is tied to viewModelScope, so its work is cancelled when this ViewModel is
     * cleared.
     */
    init {
        initializeBackgroundSync(viewModelScope)
        initializeReminderMigration(viewModelScope)
        initializeCategoriesMigration(viewModelScope)
        initializeBackgroundsMigration(viewModelScope)
        initializeQuotesMigration(viewModelScope)
    }

    val viewState: StateFlow<ViewState> get() = state

    fun showAppOpenAd(activity: Activity) {
        // Both callbacks end in fetchState, so the ad outcome always leads to a fresh screen
        // decision.
        appOpenAdManager.show(activity, ::onAdShowComplete, ::onAdFailed)
    }

    fun resetOnboardingPosition() {
        // WelcomeState is emitted only from the callback, so the UI changes after the position-0
        // write is passed on.
        setOnboardingPosition(SetOnboardingPositionUseCase.Params(0), viewModelScope) {
            state.value = ViewState.WelcomeState
        }
    }

    fun fetchState(bundle: Bundle?) = viewModelScope.launch {
        val fragment = bundle?.getString("fragment")
        val isOnboardingDone = isOnboardingDone()
        val onboardingPosition = onboardingPosition()
        val openings = appOpenings.await().getOrNull()
        // A null count, from failed counting, is not 0L, so such a launch is not treated as the
        // first opening.
        val firstOpening = openings == 0L

        // The first matching branch wins. Example: on the second launch, with no active
        // subscription and no ad callback yet, the result is RestartRequiredState; after
        // onAdShowComplete that branch is skipped and later rules apply.
        when {
            fragment == "troubleshooting" -> {
                state.value = ViewState.Troubleshooting(restartScreen = false)
            }
            // Not reached when the troubleshooting extra is present. If reached and it returns
            // true, it also clears the stored flag.
            hasUserRestartedDevice() -> {
                state.value = ViewState.Troubleshooting(restartScreen = true)
            }
            // A missing or failed subscription lookup counts as not valid here.
            !adCompleted && isSubscriptionNotValid() && !firstOpening && !adFailed -> {
                state.value = ViewState.RestartRequiredState
            }
            // Here a missing subscription counts as not inactive, so an unknown lookup does not
            // lead to PurchaseRequiredState.
            isOnboardingDone && isPurchaseNotActive() -> {
                state.value = ViewState.PurchaseRequiredState
            }
            // Position 0 means onboarding has not started; any other value sends the user to
            // HomeState.
            !isOnboardingDone -> state.value =
                if (onboardingPosition == 0) ViewState.WelcomeState else ViewState.HomeState
            else -> {
                // Reached only when onboarding is done and the purchase is active or unknown.
                state.value =
                    if (showSubscriptionScreen()) ViewState.SubscriptionState
                    else ViewState.OnboardingRequiredState
            }
        }
    }

    private fun onAdFailed() {
        // The flag is set before fetchState runs, so the re-check skips the RestartRequiredState
        // branch.
        adFailed = true
        fetchState(null)
    }

    private fun onAdShowComplete() {
        adCompleted = true
        fetchState(null)
    }

    private suspend fun isOnboardingDone(): Boolean =
        isOnboardingDone.await(viewModelScope).getOrNull() ?: false

    private suspend fun isPurchaseNotActive(): Boolean =
        getPurchasedSubscription.await(viewModelScope).getOrNull()?.let { !it.isActive } ?: false

    /**
     * Defaults to true, while isPurchaseNotActive defaults to false for the same failed lookup.
     */
    private suspend fun isSubscriptionNotValid(): Boolean =
        getPurchasedSubscription.await(viewModelScope).getOrNull()?.let { !it.isActive } ?: true

    private suspend fun onboardingPosition(): Int =
        getOnboardingPosition.await(viewModelScope).getOrNull() ?: 0

    private suspend fun showSubscriptionScreen(): Boolean =
        showSubscriptionScreen.await(viewModelScope).getOrNull() ?: false

    private suspend fun hasUserRestartedDevice(): Boolean {
        val deviceRestarted = hasUserRestartedDevice.await(viewModelScope).getOrNull() ?: false

        // Marking the device as rebooted and clearing the user flag means later fetches go to
        // Troubleshooting(restartScreen = true) only once.
        if (deviceRestarted) {
            setDeviceRebooted(SetDeviceRebootedUseCase.Params(true), viewModelScope)
            setUserRestartedDevice(SetUserRestartedDeviceUseCase.Params(false), viewModelScope)
        }

        return deviceRestarted
    }

    sealed class ViewState {
        object HomeState : ViewState()
        object LoadingState : ViewState()
        object OnboardingRequiredState : ViewState()
        object WelcomeState : ViewState()
        object SubscriptionState : ViewState()
        object RestartRequiredState : ViewState()
        object PurchaseRequiredState : ViewState()
        data class Troubleshooting(val restartScreen: Boolean) : ViewState()
    }
}
