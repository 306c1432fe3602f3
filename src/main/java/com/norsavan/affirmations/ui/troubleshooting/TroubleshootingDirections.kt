/*
 * Provides the single argument-free navigation action from troubleshooting to the enjoy-reminders
 * dialog, as a NavDirections built from its action id.
 */
package com.norsavan.affirmations.ui.troubleshooting

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class TroubleshootingDirections private constructor() {
  companion object {
    public fun actionToEnjoyRemindersDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_enjoy_reminders_dialog_fragment)
  }
}
