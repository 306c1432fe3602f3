/*
 * Builds argument-free navigation directions for the settings screen's two actions, each wrapping
 * a generated action id in an ActionOnlyNavDirections.
 */
package com.norsavan.affirmations.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class SettingsFragmentDirections {
  public companion object {
    public fun toIssueReceivingReminders(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_issue_receiving_reminders)

    public fun toYourQuotesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_yourQuotesFragment)
  }
}
