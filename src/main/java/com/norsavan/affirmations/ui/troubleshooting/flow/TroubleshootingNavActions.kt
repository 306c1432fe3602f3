/*
 * Builds the navigation directions that lead into the troubleshooting flow, one carrying a restart
 * flag in its arguments and one plain action to the reminders dialog.
 */
package com.norsavan.affirmations.ui.troubleshooting.flow

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class TroubleshootingNavActions {

    companion object NavActionFactory {
        fun toTroubleshootingFlow(restartScreen: Boolean = false): NavDirections =
            ToTroubleshootingFlowAction(restartScreen)

        fun setupRemindersDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_setup_reminders_troubleshooting_dialog)
    }

    /**
     * Compares and hashes by the flag alone, so two actions with the same restartScreen are equal,
     * which Navigation can rely on when comparing directions.
     */
    private class ToTroubleshootingFlowAction(
        private val restartScreen: Boolean = false
    ) : NavDirections {

        /**
         * Builds a fresh Bundle on each read; TroubleshootingFlowFragment reads the
         * "restart_screen" key from it.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("restart_screen", this.restartScreen)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            }
            if (other !is ToTroubleshootingFlowAction) {
                return false
            }
            return restartScreen == other.restartScreen
        }

        /**
         * Gives 1 for true and 0 for false, matching equals, which compares only the flag.
         */
        override fun hashCode(): Int = if (restartScreen) 1 else 0

        override fun toString(): String = "ActionToTroubleshootingFlowFragment(restartScreen=$restartScreen)"

        override val actionId: Int = R.id.action_to_troubleshooting_flow_fragment
    }
}
