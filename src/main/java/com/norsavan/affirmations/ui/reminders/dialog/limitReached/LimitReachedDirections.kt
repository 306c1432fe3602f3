/*
 * Gives the limit-reached dialog its one argument-free navigation action, which leads to the
 * subscription destination.
 */
package com.norsavan.affirmations.ui.reminders.dialog.limitReached

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class LimitReachedDirections private constructor() {
    companion object {
        fun actionToSubscriptionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_subscriptionFragment)
    }
}
