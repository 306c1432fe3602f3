/*
 * Builds the NavDirections for leaving the advanced reminder screen. One action goes to the
 * add-quote dialog with no arguments. A troubleshooting action carries a restart_screen flag, and
 * a pop-back action returns the reminder_changed and new_reminder flags to the notification
 * screen. Each action that carries arguments is a private data class, and its getter builds a new
 * Bundle on every read.
 */
package com.norsavan.affirmations.ui.reminders.reminder.advanced

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class AdvancedReminderDirections private constructor() {
    companion object {
        fun actionToAddYourQuoteDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_addYourQuoteDialogFragment)

        /**
         * restartScreen defaults to false, so restart_screen is false unless the caller asks for
         * true.
         */
        fun actionToTroubleshootingFlowFragment(restartScreen: Boolean = false): NavDirections = ActionToTroubleshootingFlowFragment(restartScreen)

        /**
         * Unlike the other factories, this one requires the caller to pass both flags. The
         * data-class defaults apply only when the class is built directly inside this class.
         */
        fun actionPopBackToNotificationFragment(reminderChanged: Boolean, newReminder: Boolean): NavDirections = ActionPopBackToNotificationFragment(reminderChanged, newReminder)
    }

    private data class ActionToTroubleshootingFlowFragment(
        private val restartScreen: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putBoolean("restart_screen", this@ActionToTroubleshootingFlowFragment.restartScreen)
            }

        override val actionId: Int = R.id.action_to_troubleshootingFlowFragment
    }

    private data class ActionPopBackToNotificationFragment(
        private val reminderChanged: Boolean = false,
        private val newReminder: Boolean = false
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putBoolean("reminder_changed", this@ActionPopBackToNotificationFragment.reminderChanged)
                this.putBoolean("new_reminder", this@ActionPopBackToNotificationFragment.newReminder)
            }

        override val actionId: Int = R.id.action_popBack_to_notificationFragment
    }
}
