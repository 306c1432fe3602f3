/*
 * Builds the navigation actions that leave the subscription screen: one goes to the main fragment
 * and carries a boolean flag, the other goes to subscription management with no arguments.
 */
package com.norsavan.affirmations.ui.subscription

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class SubscriptionDirections private constructor() {
  private data class ActionToMainFragment(
    val wasOnboardingSkipped: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_mainFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // A new Bundle is built on each read of arguments, so it always holds the flag given when
        // the action was created.
        result.putBoolean("was_onboarding_skipped", this.wasOnboardingSkipped)
        return result
      }
  }

  companion object {
    @JvmOverloads
    public fun actionToMainFragment(wasOnboardingSkipped: Boolean = false): NavDirections =
        ActionToMainFragment(wasOnboardingSkipped)

    public fun actionToManageSubscription(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_manageSubscription)
  }
}
