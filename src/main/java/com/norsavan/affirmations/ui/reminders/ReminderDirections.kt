/*
 * Builds the NavDirections that code on the reminders screen hands to the Navigation component.
 * Two actions carry no arguments. The third packs two boolean flags into a Bundle under fixed
 * string keys, and the destination must read those same keys.
 */
package com.norsavan.affirmations.ui.reminders

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class ReminderDirections private constructor() {
    companion object {
        fun actionToRemindersLimitReachedDialogFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_remindersLimitReachedDialogFragment)

        fun actionToSubscriptionFragment(): NavDirections = ActionOnlyNavDirections(R.id.action_to_subscriptionFragment)

        /**
         * Both flags default to false, so a call with no arguments still puts both keys into the
         * bundle, each set to false.
         */
        fun actionToFragmentReminder(reminderChanged: Boolean = false, newReminder: Boolean = false): NavDirections = ActionToFragmentReminder(reminderChanged, newReminder)
    }

    private data class ActionToFragmentReminder(
        private val reminderChanged: Boolean = false,
        private val newReminder: Boolean = false
    ) : NavDirections {
        /**
         * A new Bundle is built on every read of arguments, so changing a returned bundle has no
         * effect on later reads.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putBoolean("reminder_changed", this@ActionToFragmentReminder.reminderChanged)
                this.putBoolean("new_reminder", this@ActionToFragmentReminder.newReminder)
            }

        override val actionId: Int = R.id.action_to_fragmentReminder
    }
}
