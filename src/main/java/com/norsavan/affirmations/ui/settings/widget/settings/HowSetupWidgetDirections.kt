/*
 * Builds an argument-free NavDirections for action_to_howSetupWidgetFragment, reached through the
 * companion object NavActions without creating an instance.
 */
package com.norsavan.affirmations.ui.settings.widget.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class HowSetupWidgetDirections {

    companion object NavActions {
        fun toHowSetupWidgetFragment(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_howSetupWidgetFragment)
        }
    }
}
