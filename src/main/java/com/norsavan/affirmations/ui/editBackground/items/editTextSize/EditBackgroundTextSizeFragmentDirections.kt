/*
 * Navigation directions for the text size screen. Its one action opens the saved dialog, and the
 * private constructor prevents instances.
 */
package com.norsavan.affirmations.ui.editBackground.items.editTextSize

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class EditBackgroundTextSizeFragmentDirections private constructor() {
    companion object {
        fun actionToSavedDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_to_editBackgroundSavedDialogFragment)
    }
}
