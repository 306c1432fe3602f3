/*
 * Gives plain navigation actions, with no arguments, that lead to the first and second
 * restart-device screens.
 */
package com.norsavan.affirmations.ui.troubleshooting.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class RestartDeviceNavActions {

    companion object RestartDeviceActions {
        fun firstRestartDevice(): NavDirections = ActionOnlyNavDirections(R.id.action_to_first_restart_device_fragment)
        fun secondRestartDevice(): NavDirections = ActionOnlyNavDirections(R.id.action_to_second_restart_device_fragment)
    }
}
