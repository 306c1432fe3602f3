/*
 * Hosts a nested navigation graph inside a dialog and hands some of its moves to the outer
 * navigation controller. The back key is routed through navigateBack, which either jumps to the
 * home graph, pops the nested stack, or, once the nested stack cannot pop, pops the outer one and
 * so leaves the dialog. A destination listener on the nested controller watches for the
 * are-you-receiving-notifications screen and uses its "next_screen" argument to pick an outer
 * move. navController() looks up the child NavHostFragment on every call, so it only works once
 * the child fragments exist, as from onViewCreated on.
 */
package com.norsavan.affirmations.ui.troubleshooting.flow

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseBindingFragment
import com.norsavan.affirmations.R
import app.binding.TroubleshootingDialogFlowBinding
import app.ui.extensions.navigateSafely
import app.ui.extensions.navigateTo

class TroubleshootingDialogFlowFragment :
    BaseBindingFragment<TroubleshootingDialogFlowBinding>() {

    /**
     * The cast throws if the container holds no NavHostFragment, including when the lookup returns
     * null.
     */
    private fun navController(): NavController =
        getChildFragmentManager().findFragmentById(R.id.troubleshooting_dialog_container)
            .let { it as NavHostFragment }
            .navController

    /**
     * On the check-notifications screen, back goes to the home graph instead of popping to an
     * earlier nested screen.
     */
    private fun navigateBack() {
        val backStackEntry: NavBackStackEntry? = navController().currentBackStackEntry
        val dest: NavDestination? = backStackEntry?.destination
        val onCheckNotificationsDialog = dest?.id == R.id.checkNotificationsDialogFragment
        if (onCheckNotificationsDialog) {
            navController().navigateSafely(R.id.action_to_graph_home)
        } else {
            // popBackStack returns false when the nested graph has nothing left to pop; the outer
            // controller then pops, which closes this flow.
            val popped = navController().popBackStack()
            if (!popped) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back key goes through the nested graph before the dialog itself is left.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
                // Only the ACTION_DOWN event navigates, so one press moves once; returning true
                // consumes it, and every other key or action returns false.
                navigateBack()
                true
            } else {
                false
            }
        }

        setCancelable(true)

        // Runs on every nested destination change; on other destinations, and when next_screen is
        // null or matches no branch, nothing happens.
        navController().addOnDestinationChangedListener { _: NavController,
                                                          destination: NavDestination,
                                                          arguments: Bundle?
            ->
            val onAreYouReceivingNotifications =
                destination.id == R.id.areYouReceivingNotificationsDialogFragment
            if (onAreYouReceivingNotifications) {
                val nextScreen: String? = arguments?.getString("next_screen")
                when (nextScreen) {
                    "set_reminders" -> {
                        findNavController()
                            .navigateTo(TroubleshootingNavActions.setupRemindersDialog())
                    }
                    "settings" -> {
                        // "settings" leaves this flow by popping the outer stack rather than
                        // moving to a new screen.
                        findNavController().popBackStack()
                    }
                    "start_troubleshooting" -> {
                        findNavController()
                            .navigateTo(TroubleshootingNavActions.toTroubleshootingFlow())
                    }
                }
            }
        }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ): TroubleshootingDialogFlowBinding =
        TroubleshootingDialogFlowBinding.inflate(inflater, container, attachToParent)
}
