package com.norsavan.affirmations.ui.quote.list.dialog

import com.norsavan.affirmations.R
import w0.ActionImpl
import w0.NavDirections

class SubscriptionDialogDirections private constructor() {

    companion object{
        /**
         * Carries no arguments; only the action id picks the destination.
         */
        fun actionToSubscriptionFragment(): NavDirections = ActionImpl(R.id.action_to_subscriptionFragment)
    }
}
