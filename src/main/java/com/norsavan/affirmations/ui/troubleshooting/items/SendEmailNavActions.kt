/*
 * Gives a plain navigation action, with no arguments, that leads to the send-email screen.
 */
package com.norsavan.affirmations.ui.troubleshooting.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class SendEmailNavActions {

    companion object SendEmailActions {
        fun sendEmail(): NavDirections = ActionOnlyNavDirections(R.id.action_to_send_email_fragment)
    }
}
