/*
 * Delegates to NextScreenNavigation.actionToNextScreen, passing the nextScreen string through
 * unchanged and returning the NavDirections it builds.
 */
package com.norsavan.affirmations.ui.troubleshooting.dialog

import androidx.navigation.NavDirections
import navgraph.NextScreenNavigation

class NextScreenDialogDirections private constructor() {
  companion object {
    public fun actionToNextScreen(nextScreen: String): NavDirections =
        NextScreenNavigation.actionToNextScreen(nextScreen)
  }
}
