/*
 * Passes a next-screen name through to RouteNavActions.routeTo, with an empty string as the
 * default.
 */
package com.norsavan.affirmations.ui.troubleshooting.items

import androidx.navigation.NavDirections
import routes.RouteNavActions

class NextScreenNavActions {

    companion object NextScreenActions {
        fun routeTo(nextScreen: String = ""): NavDirections =
            RouteNavActions.routeTo(nextScreen)
    }
}
