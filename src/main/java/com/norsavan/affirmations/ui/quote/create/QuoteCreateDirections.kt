/*
 * Builds the navigation directions used by the quote-creation screen. Companion factories wrap
 * their arguments in private data classes that implement NavDirections, and each class pairs a
 * fixed action id with a Bundle. The Bundle's string keys must match the names the receiving
 * destinations read. The pop-back factory lets callers pass only the flags they need, since the
 * others default to false.
 */
package com.norsavan.affirmations.ui.quote.create

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class QuoteCreateDirections private constructor() {
    companion object {
        fun actionToQuoteCreatedDialog(editMode: Boolean, pendingCategoryId: Int): NavDirections =
            ActionToQuoteCreatedDialog(editMode, pendingCategoryId)

        /**
         * The ids are stored as an IntArray inside a data class, so equality and hashing compare
         * the array by reference, not by its contents.
         */
        fun actionToSelectCategoryFragment(selectedCategoriesIds: IntArray): NavDirections =
            ActionToSelectCategoryFragment(selectedCategoriesIds)

        fun actionToPopBackToAdvancedReminderFragment(
            reminderChanged: Boolean = false,
            newReminder: Boolean = false,
            quoteCreated: Boolean = false
        ): NavDirections =
            PopBackToAdvancedReminderFragment(
                reminderChanged,
                newReminder,
                quoteCreated
            )

        /**
         * This action carries no arguments; ActionOnlyNavDirections supplies only the action id.
         */
        fun popBackToCategoriesFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.popback_to_categoriesFragment)
    }

    private data class ActionToQuoteCreatedDialog(
        private val editMode: Boolean,
        private val pendingCategoryId: Int
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_quoteCreatedDialog

        /**
         * The getter builds a fresh Bundle on every read of arguments, rather than caching one.
         */
        override val arguments: Bundle
            get() = bundleOf("edit_mode" to editMode, "pending_category_id" to pendingCategoryId)
    }

    private data class ActionToSelectCategoryFragment(
        private val selectedCategoriesIds: IntArray
    ) : NavDirections {
        override val actionId: Int = R.id.action_to_selectCategoryFragment

        /**
         * SelectCategoryViewModel reads this key from its SavedStateHandle to decide which
         * categories start selected.
         */
        override val arguments: Bundle
            get() = bundleOf("selected_categories_ids" to selectedCategoriesIds)
    }

    private data class PopBackToAdvancedReminderFragment(
        private val reminderChanged: Boolean = false,
        private val newReminder: Boolean = false,
        private val quoteCreated: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.popBack_to_advancedReminderFragment

        override val arguments: Bundle
            get() = bundleOf("reminder_changed" to reminderChanged, "new_reminder" to newReminder, "quote_created" to quoteCreated)
    }
}
