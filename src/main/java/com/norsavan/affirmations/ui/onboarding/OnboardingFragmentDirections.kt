package com.norsavan.affirmations.ui.onboarding

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

/**
 * Where onboarding leads once it is marked done: a finished onboarding opens the subscription
 * screen, a skipped one goes home and tells home that it was skipped.
 */
class OnboardingFragmentDirections private constructor() {
    private data class ActionToMainFragment(val wasOnboardingSkipped: Boolean) : NavDirections {
        override val actionId: Int = R.id.action_to_mainFragment

        override val arguments: Bundle
            get() = Bundle().apply { putBoolean("was_onboarding_skipped", wasOnboardingSkipped) }
    }

    companion object {
        fun actionToNext(shouldSkip: Boolean): NavDirections =
            if (shouldSkip) ActionToMainFragment(wasOnboardingSkipped = true)
            else ActionOnlyNavDirections(R.id.action_to_subscriptionFragment)
    }
}
