/*
 * Gives a plain action to the send-email screen, using the same action id as SendEmailNavActions.
 */
package com.norsavan.affirmations.ui.troubleshooting.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class SendEmailRouteNavActions {

    companion object SendEmailRouteActions {
        fun sendEmail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_send_email_fragment)
    }
}
