/*
 * Builds the same NavDirections action to the background saved dialog as EditColorNavigation, for
 * the font editor's save button.
 */
package com.norsavan.affirmations.ui.editBackground.items.editFont

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class EditFontNavigation {
    companion object {
        fun createSavedDialogAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_editBackgroundSavedDialogFragment)
    }
}
