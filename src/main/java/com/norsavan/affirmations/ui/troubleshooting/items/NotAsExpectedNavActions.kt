/*
 * Groups plain navigation actions to the not-as-expected, restart-device and battery-optimization
 * screens.
 */
package com.norsavan.affirmations.ui.troubleshooting.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

/**
 * The restart and battery actions use the same ids as those in BatteryRestartNavActions.
 */
class NotAsExpectedNavActions {

    companion object NotAsExpectedActions {
        fun notAsExpected(): NavDirections = ActionOnlyNavDirections(R.id.action_to_not_as_expected_fragment)
        fun firstRestartDevice(): NavDirections = ActionOnlyNavDirections(R.id.action_to_first_restart_device_fragment)
        fun secondRestartDevice(): NavDirections = ActionOnlyNavDirections(R.id.action_to_second_restart_device_fragment)
        fun batteryOptimization(): NavDirections = ActionOnlyNavDirections(R.id.action_to_battery_optimization_fragment)
    }
}
