/*
 * Supplies argument-free navigation directions for the action leading to the subscription
 * fragment, built from its action id.
 */
package com.norsavan.affirmations.ui.quote.create.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class CreateQuoteDirections {
  companion object {
    fun actionToSubscription(): NavDirections = ActionOnlyNavDirections(R.id.action_to_subscriptionFragment)
  }
}
