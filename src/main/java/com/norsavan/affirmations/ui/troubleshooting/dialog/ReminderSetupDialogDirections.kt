/*
 * Offers two argument-free navigation actions, one opening the reminder setup dialog and one the
 * start-troubleshooting dialog; the private constructor leaves the companion as the only entry
 * point.
 */
package com.norsavan.affirmations.ui.troubleshooting.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class ReminderSetupDialogDirections private constructor() {
  companion object {
    public fun actionToSetupReminderDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_setup_reminder_dialog)

    public fun actionToStartTroubleshootingDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_start_troubleshooting_dialog)
  }
}
