/*
 * Gives a plain action to the request-sent screen and forwards route names to
 * RouteNavActions.routeTo.
 */
package com.norsavan.affirmations.ui.troubleshooting.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R
import routes.RouteNavActions

class RequestSentNavActions {

    companion object RequestSentActions {
        fun requestSent(): NavDirections = ActionOnlyNavDirections(R.id.action_to_request_sent_fragment)
        /**
         * The default is an empty name, which is passed on unchanged.
         */
        fun routeTo(nextScreen: String = ""): NavDirections =
            RouteNavActions.routeTo(nextScreen)
    }
}
