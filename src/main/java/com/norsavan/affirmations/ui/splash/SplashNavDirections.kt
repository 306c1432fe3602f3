/*
 * Builds the NavDirections the splash screen navigates with. The action-only directions carry no
 * arguments. The main-fragment and troubleshooting actions are private data classes that each put
 * one Boolean into a fresh Bundle. Callers reach them only as NavDirections through the
 * companion's factory methods.
 */
package com.norsavan.affirmations.ui.splash

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class SplashNavDirections {

    companion object NavActions {
        fun toContinueOnboardingDialog(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_continue_onboarding_dialog)
        }

        /**
         * The default of false means a call with no argument sends was_onboarding_skipped = false.
         */
        fun toMainFragment(wasOnboardingSkipped: Boolean = false): NavDirections {
            return ActionToMainFragment(wasOnboardingSkipped)
        }

        fun toOnboarding(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_onboardingFragment)
        }

        fun toSubscription(): NavDirections {
            return ActionOnlyNavDirections(R.id.action_to_subscriptionFragment)
        }

        fun toTroubleshootingFlow(restartScreen: Boolean): NavDirections {
            return ActionToTroubleshootingFlowFragment(restartScreen)
        }
    }

    /**
     * Being a data class, two instances with the same flag are equal. The flag is the only
     * argument carried.
     */
    private data class ActionToMainFragment(
        val wasOnboardingSkipped: Boolean = false,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_mainFragment

        override val arguments: Bundle
            get() {
                // Every read of arguments builds a new Bundle, so changes a receiver makes to one
                // Bundle never reach a later read.
                val result = Bundle()
                result.putBoolean("was_onboarding_skipped", this.wasOnboardingSkipped)
                return result
            }
    }

    private data class ActionToTroubleshootingFlowFragment(
        val restartScreen: Boolean = false,
    ) : NavDirections {
        override val actionId: Int
            get() = R.id.action_to_troubleshootingFlowFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The flag is stored under "restart_screen"; for example,
                // toTroubleshootingFlow(true) yields a Bundle whose restart_screen is true.
                result.putBoolean("restart_screen", this.restartScreen)
                return result
            }
    }
}
