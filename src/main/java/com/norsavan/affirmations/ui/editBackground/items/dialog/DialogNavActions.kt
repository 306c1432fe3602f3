/*
 * Supplies the argument-free navigation direction that opens the editor's options screen from the
 * dialog.
 */
package com.norsavan.affirmations.ui.editBackground.items.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class DialogNavActions {
    companion object {
        fun toOptions(): NavDirections = ActionOnlyNavDirections(R.id.action_to_editBackgroundOptionsFragment)
    }
}
