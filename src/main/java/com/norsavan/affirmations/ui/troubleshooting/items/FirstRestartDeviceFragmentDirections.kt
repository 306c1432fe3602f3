package com.norsavan.affirmations.ui.troubleshooting.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

/** From the first restart step, once the device is seen rebooted: the step after the restart. */
class FirstRestartDeviceFragmentDirections private constructor() {
    companion object {
        fun actionRestartConfirmed(): NavDirections = ActionOnlyNavDirections(R.id.action_to_second_restart_device_fragment)
    }
}
