/*
 * Hosts the troubleshooting screens in a nested NavHostFragment and turns off system back while
 * this fragment is attached. A "restart_screen" argument of true jumps the nested graph straight
 * to the second restart-device screen. A destination listener sends the outer controller to More
 * when the select-the-issue screen is reached with "next_screen" set to "settings".
 */
package com.norsavan.affirmations.ui.troubleshooting.flow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.norsavan.affirmations.R
import com.norsavan.affirmations.ui.ViewBindingFragment
import app.binding.TroubleshootingFlowBinding
import app.ui.extensions.navigateSafely

class TroubleshootingFlowFragment : ViewBindingFragment<TroubleshootingFlowBinding>() {

    /**
     * Resolves the child NavHostFragment on each call; the cast throws if the container is empty
     * or holds another fragment type.
     */
    private fun navController(): NavController =
        getChildFragmentManager().findFragmentById(R.id.troubleshooting_container)
            .let { it as NavHostFragment }
            .navController

    // System back presses are consumed without navigating.
    private fun onBackPressed() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag is set by the action from TroubleshootingNavActions.toTroubleshootingFlow;
        // missing arguments or a missing key read as false.
        val restartScreenRequest = arguments?.getBoolean("restart_screen") ?: false
        if (restartScreenRequest) {
            navController().navigateSafely(R.id.secondRestartDeviceFragment);
        }
        // A screen of the flow that routes back to its start with "settings" leaves the flow for
        // More; any other route starts it over.
        navController().addOnDestinationChangedListener { _, destination, destinationArguments ->
            if (destination.id == R.id.selectTheIssueFragment &&
                destinationArguments?.getString("next_screen") == "settings"
            ) {
                findNavController().navigateSafely(R.id.action_to_more)
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TroubleshootingFlowBinding =
        TroubleshootingFlowBinding.inflate(inflater, container, false)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callback is tied to this fragment's lifecycle and starts enabled, so it takes back
        // presses only while this fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    onBackPressed()
                }
            }
        )
    }
}
