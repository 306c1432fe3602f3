/*
 * Provides navigation directions without arguments from the editor's item screens to the font,
 * alignment, text color and text size destinations.
 */
package com.norsavan.affirmations.ui.editBackground.items

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

/**
 * Each call builds a new ActionOnlyNavDirections that carries only the action id.
 */
class ItemNavActions {

    companion object {
        fun toFont(): NavDirections = ActionOnlyNavDirections(R.id.action_to_editEditBackgroundFontFragment)
        fun toAlignment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_editBackgroundAlignment)
        fun toTextColor(): NavDirections = ActionOnlyNavDirections(R.id.action_to_editBackgroundTextColorFragment)
        fun toTextSize(): NavDirections = ActionOnlyNavDirections(R.id.action_to_editBackgroundTextSizeFragment)
    }
}
