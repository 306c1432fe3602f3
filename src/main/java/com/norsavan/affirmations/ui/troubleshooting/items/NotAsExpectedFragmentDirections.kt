package com.norsavan.affirmations.ui.troubleshooting.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

/**
 * The moves from the not-as-expected screen: the fix (battery optimisation, API 23 and above), or,
 * from the restart check below 23, the first or the second restart step.
 */
class NotAsExpectedFragmentDirections private constructor() {
    companion object {
        fun actionToFix(): NavDirections = ActionOnlyNavDirections(R.id.action_to_battery_optimization_fragment)

        fun actionToNotRestarted(): NavDirections = ActionOnlyNavDirections(R.id.action_to_first_restart_device_fragment)

        fun actionToRestarted(): NavDirections = ActionOnlyNavDirections(R.id.action_to_second_restart_device_fragment)
    }
}
