/*
 * Picks the first screen after launch. The fragment collects the view model's view state while
 * started, then asks the view model to work that state out from the launching activity's intent
 * extras. Each state leads to one navigation, an ad, a toast or nothing. For the
 * continue-onboarding dialog, the fragment registers a result listener before it opens the dialog,
 * and the dialog's result either resets the onboarding position or opens onboarding.
 */
package com.norsavan.affirmations.ui.splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ui.splash.base.SplashFragmentBase
import app.binding.SplashBinding
import com.norsavan.affirmations.R
import app.ui.extensions.navigate
import app.ui.extensions.showToastResource
import kotlinx.coroutines.launch

class SplashFragment : SplashFragmentBase<SplashBinding>() {

    private val viewModel: SplashViewModel by viewModels()

    override fun onResume() {
        super.onResume()
        // Reports the screen as "Splash" with this class's simple name on every resume, not only
        // on first display.
        viewModel.setCurrentScreen("Splash", javaClass.simpleName)
    }

    override fun addObservers() {

        // The coroutine lives in the fragment's scope, but collection follows the view lifecycle:
        // it starts at STARTED, is cancelled below it, and restarts on the next start, so
        // handleState never touches a stopped view.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect {
                    handleState(it)
                }
            }
        }

        // The collector is launched before the request, so the state the request produces reaches
        // handleState.
        viewModel.fetchState(requireActivity().intent.extras)
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): SplashBinding = SplashBinding.inflate(inflater, container, false)

    // Result of the continue-onboarding dialog: start over or resume onboarding.
    private fun onContinueOnboardingResult(requestKey: String, bundle: Bundle) {
        // The listener is bound to this key, so this guard only drops results that arrive under
        // any other key.
        if (requestKey != "dialog_continue_onboarding") return

        // A bundle without "start_over" reads as false and opens onboarding. After a reset the
        // fragment does not navigate itself; any further route has to come through a new view
        // state.
        if (bundle.getBoolean("start_over")) {
            viewModel.resetOnboardingPosition()
        } else {
            navigateToOnboarding()
        }
    }

    private fun handleState(state: SplashViewModel.ViewState) {
        // The view model names its routes by its own checks: WelcomeState = onboarding not begun,
        // HomeState = onboarding begun but not done, OnboardingRequiredState = onboarding done and
        // no subscription screen due, RestartRequiredState = the app-open ad is due, and
        // PurchaseRequiredState = the bought subscription is no longer active.
        when (state) {
            // Nothing happens here; the fragment waits for the next emitted state.
            SplashViewModel.ViewState.LoadingState -> {

            }

            SplashViewModel.ViewState.RestartRequiredState -> {
                // Hands the activity to the view model to show the app-open ad; no navigation
                // happens from this fragment.
                startPurchase()
            }

            SplashViewModel.ViewState.OnboardingRequiredState -> {
                navigateToMainFragment()
            }

            SplashViewModel.ViewState.WelcomeState -> {
                navigateToOnboarding()
            }

            SplashViewModel.ViewState.HomeState -> {
                navigateToContinueOnboardingDialog()
            }

            SplashViewModel.ViewState.SubscriptionState -> {
                navigateToSubscription()
            }

            SplashViewModel.ViewState.PurchaseRequiredState -> {
                // Only shows a toast; the user stays on the splash screen.
                showInactiveSubscriptionToast()
            }

            is SplashViewModel.ViewState.Troubleshooting -> {
                // The state's restartScreen flag is passed on unchanged as the troubleshooting
                // action's argument.
                navigateToTroubleshooting(state.restartScreen)
            }
        }
    }

    private fun navigateToMainFragment() {
        // With no argument, the default wasOnboardingSkipped of false is sent.
        navigate(
            findNavController(),
            SplashNavDirections.toMainFragment()
        )
    }

    private fun navigateToOnboarding() {
        navigate(
            findNavController(),
            SplashNavDirections.toOnboarding()
        )
    }

    private fun navigateToSubscription() {
        navigate(
            findNavController(),
            SplashNavDirections.toSubscription()
        )
    }

    private fun navigateToTroubleshooting(restartScreen: Boolean) {
        navigate(
            findNavController(),
            SplashNavDirections.toTroubleshootingFlow(restartScreen = restartScreen)
        )
    }

    private fun navigateToContinueOnboardingDialog() {
        // If the binding is gone, neither the listener nor the dialog is set up, so this state is
        // dropped.
        if (isBindingNull()) return

        val fragmentManager = activity?.supportFragmentManager
        // The listener sits on the activity's fragment manager and is removed when this view's
        // lifecycle is destroyed. It is registered before navigating so the dialog's result has a
        // receiver. If there is no activity, no listener is set but the dialog still opens.
        fragmentManager?.setFragmentResultListener(
            "dialog_continue_onboarding",
            viewLifecycleOwner
        ) { requestKey, bundle -> onContinueOnboardingResult(requestKey, bundle) }
        navigate(
            findNavController(),
            SplashNavDirections.toContinueOnboardingDialog()
        )
    }

    private fun startPurchase() {
        viewModel.showAppOpenAd(requireActivity())
    }

    private fun showInactiveSubscriptionToast() {
        showToastResource(R.string.subscription_not_active)
    }
}
