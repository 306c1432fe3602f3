package com.norsavan.affirmations.ui.main.dialog.categoryEmptyNoQuotesDialog

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class CategoryEmptyNoQuotesDialogDirections {
    companion object {
        /**
         * Carries no arguments; the action id must be reachable from the current navigation
         * destination.
         */
        fun createNavToCategoriesAction(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_nav_categories)
    }
}
