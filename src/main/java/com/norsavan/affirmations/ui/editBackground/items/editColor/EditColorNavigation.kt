/*
 * Builds a NavDirections action, with no arguments, that opens the background saved dialog through
 * its navigation action id.
 */
package com.norsavan.affirmations.ui.editBackground.items.editColor

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class EditColorNavigation {
    companion object {
        fun createSavedDialogAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_editBackgroundSavedDialogFragment)
    }
}
