/*
 * Creates the categories screen's navigation actions: four carry no arguments and use
 * ActionOnlyNavDirections, while the edit and empty-category dialogs use private data classes that
 * put a category id into a Bundle. Callers see only the NavDirections returned by the companion
 * factories.
 */
package com.norsavan.affirmations.ui.categories

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class CategoriesDirections private constructor() {
  /**
   * Being a data class, two instances with the same categoryId compare equal.
   */
  private data class ActionToEditCategoryDialog(
    public val categoryId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_editCategoryDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both category dialogs store the id as an Int under the same key, categoryId.
        result.putInt("categoryId", this.categoryId)
        return result
      }
  }

  /**
   * Matches the edit action except for its action id, so the same category id can open either
   * dialog.
   */
  private data class ActionToCategoryEmptyDialog(
    public val categoryId: Int
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_categoryEmptyDialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("categoryId", this.categoryId)
        return result
      }
  }

  companion object {
    public fun actionToCreateCategoryDialogFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_createCategoryDialogFragment)

    public fun actionToSelectCategoriesDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_select_categories_dialog)

    public fun actionToFeedbackFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_feedback_fragment)

    public fun actionToEditCategoryDialog(categoryId: Int): NavDirections =
        ActionToEditCategoryDialog(categoryId)

    public fun actionToCategoryEmptyDialog(categoryId: Int): NavDirections =
        ActionToCategoryEmptyDialog(categoryId)

    public fun actionToCategoriesLimitReachedDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_to_categoriesLimitReachedDialog)
  }
}
