package com.norsavan.affirmations.ui.troubleshooting.dialog

import androidx.navigation.NavDirections

/**
 * The answers of the notifications check: reminders set but not received lead to starting the
 * troubleshooting; no reminder set leads to setting one up.
 */
class CheckNotificationsDirections private constructor() {
    companion object {
        fun remindersSetAction(): NavDirections = ReminderSetupDialogDirections.actionToStartTroubleshootingDialog()

        fun remindersNotSetAction(): NavDirections = ReminderSetupDialogDirections.actionToSetupReminderDialog()
    }
}
