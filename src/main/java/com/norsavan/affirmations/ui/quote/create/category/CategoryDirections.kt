/*
 * Provides argument-free navigation actions from the category screens to a limit-reached dialog, a
 * locked-category dialog, a create-category dialog and the subscription screen. Each factory
 * returns an ActionOnlyNavDirections holding just the action id.
 */
package com.norsavan.affirmations.ui.quote.create.category

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class CategoryDirections private constructor() {
    companion object {
        fun actionToCategoriesLimitReachedDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_categoriesLimitReachedDialog)

        fun actionToCategoryLockedDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_categoryLockedDialogFragment)

        fun actionToCreateCategoryDialogFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_createCategoryDialogFragment)

        fun actionToSubscriptionFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_to_subscriptionFragment)
    }
}
