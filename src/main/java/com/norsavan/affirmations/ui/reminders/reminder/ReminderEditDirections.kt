/*
 * Builds the NavDirections for leaving the reminder editing screen. Two argument-free actions open
 * dialogs. The delete and advanced-notification actions wrap their parameters in private data
 * classes, and each class's arguments getter writes them into a new Bundle. Destinations must use
 * these exact keys: reminder_id for the Int, and the three boolean key strings.
 */
package com.norsavan.affirmations.ui.reminders.reminder

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class ReminderFragmentDirections private constructor() {
    companion object {
        fun actionToNotificationsTimeDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_to_notificationsTimeDialog)

        /**
         * reminderId is passed through without any check, so any Int, including zero or a negative
         * value, is stored under reminder_id.
         */
        fun actionToDeleteReminderDialogFragment(reminderId: Int): NavDirections = ActionToDeleteReminderDialogFragment(reminderId)

        /**
         * Each flag defaults to false. For example,
         * actionToAdvancedNotificationFragment(newReminder = true) gives reminder_changed false,
         * new_reminder true and quote_created false.
         */
        fun actionToAdvancedNotificationFragment(
            reminderChanged: Boolean = false,
            newReminder: Boolean = false,
            quoteCreated: Boolean = false
        ): NavDirections = ActionToAdvancedNotificationFragment(reminderChanged, newReminder, quoteCreated)

        fun actionToUnsavedChangesDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_to_unsavedChangesDialog)
    }

    /**
     * As a data class, two instances with the same reminderId are equal and share a hashCode.
     */
    private data class ActionToDeleteReminderDialogFragment(
        private val reminderId: Int
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putInt("reminder_id", this@ActionToDeleteReminderDialogFragment.reminderId)
            }

        override val actionId: Int = R.id.action_to_deleteReminderDialogFragment
    }

    private data class ActionToAdvancedNotificationFragment(
        private val reminderChanged: Boolean = false,
        private val newReminder: Boolean = false,
        private val quoteCreated: Boolean = false
    ) : NavDirections {
        /**
         * All three flags are always written, so the bundle holds three keys even when every value
         * is false.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putBoolean("reminder_changed", this@ActionToAdvancedNotificationFragment.reminderChanged)
                this.putBoolean("new_reminder", this@ActionToAdvancedNotificationFragment.newReminder)
                this.putBoolean("quote_created", this@ActionToAdvancedNotificationFragment.quoteCreated)
            }

        override val actionId: Int = R.id.action_to_advancedNotificationFragment
    }
}
