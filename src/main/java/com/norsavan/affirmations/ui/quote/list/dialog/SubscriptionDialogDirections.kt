/*
 * Offers one factory giving an argument-free navigation action to the subscription destination,
 * which the generated action id identifies.
 */
package com.norsavan.affirmations.ui.quote.list.dialog

import com.norsavan.affirmations.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class SubscriptionDialogDirections private constructor() {

    companion object{
        fun actionToSubscriptionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_subscriptionFragment)
    }
}
