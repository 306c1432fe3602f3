/*
 * Groups plain navigation actions, with no arguments, that lead to the two restart-device screens
 * and the battery-optimization screen.
 */
package com.norsavan.affirmations.ui.troubleshooting.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

/**
 * Each factory call returns a new ActionOnlyNavDirections for one fixed action id.
 */
class BatteryRestartNavActions {

    companion object BatteryRestartActions {
        fun firstRestartDevice(): NavDirections = ActionOnlyNavDirections(R.id.action_to_first_restart_device_fragment)
        fun secondRestartDevice(): NavDirections = ActionOnlyNavDirections(R.id.action_to_second_restart_device_fragment)
        fun batteryOptimization(): NavDirections = ActionOnlyNavDirections(R.id.action_to_battery_optimization_fragment)
    }
}
