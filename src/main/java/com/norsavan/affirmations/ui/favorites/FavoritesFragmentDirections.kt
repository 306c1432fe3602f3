/*
 * Supplies the navigation directions leaving the favorites screen, currently a single action with
 * no arguments.
 */
package com.norsavan.affirmations.ui.favorites

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class FavoritesFragmentDirections private constructor() {
  companion object {
    public fun actionToFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_feedback_fragment)
  }
}
