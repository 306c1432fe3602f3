/*
 * Supplies the navigation directions leaving the exit screen, currently a single action with no
 * arguments.
 */
package com.norsavan.affirmations.ui.exit

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class ExitFragmentDirections private constructor() {
  companion object {
    public fun actionToQuotesLimitReachedDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_quotesLimitReachedDialog)
  }
}
