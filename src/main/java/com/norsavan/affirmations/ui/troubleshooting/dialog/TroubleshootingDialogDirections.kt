/*
 * Offers two argument-free navigation actions, to the check-notifications dialog and the
 * thank-you-for-answer dialog; the private constructor leaves the companion as the only entry
 * point.
 */
package com.norsavan.affirmations.ui.troubleshooting.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class TroubleshootingDialogDirections private constructor() {
  companion object {
    public fun actionToCheckNotificationsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_check_notifications_dialog)

    public fun actionToThankYouForAnswerDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_thank_you_for_answer_dialog)
  }
}
