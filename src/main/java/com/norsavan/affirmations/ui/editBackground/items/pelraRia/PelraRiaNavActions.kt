/*
 * Supplies the argument-free direction to the saved dialog, built anew from its action id on each
 * call.
 */
package com.norsavan.affirmations.ui.editBackground.items.pelraRia

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class PelraRiaNavActions {

    companion object {
        fun toSavedDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_to_editBackgroundSavedDialogFragment)
    }

}
