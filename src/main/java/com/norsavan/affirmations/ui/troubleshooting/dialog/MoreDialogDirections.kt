/*
 * Wraps the action id for the more destination in an argument-free NavDirections that callers hand
 * to navigation.
 */
package com.norsavan.affirmations.ui.troubleshooting.dialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class MoreDialogDirections private constructor() {
  companion object {
    public fun actionToMore(): NavDirections = ActionOnlyNavDirections(R.id.action_to_more)
  }
}
