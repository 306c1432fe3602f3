/*
 * Builds the action to the quote-creation fragment with two Int arguments, yourQuoteId and
 * pendingCategoryId, packed into a new Bundle whenever arguments is read.
 */
package com.norsavan.affirmations.ui.categories.dialog

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class CategoryDialogDirections private constructor() {
  private data class ActionToCreateQuoteFragment(
    public val yourQuoteId: Int = -1,
    public val pendingCategoryId: Int = -1
  ) : NavDirections {
    public override val actionId: Int = R.id.action_to_createQuoteFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putInt("yourQuoteId", this.yourQuoteId)
        result.putInt("pendingCategoryId", this.pendingCategoryId)
        return result
      }
  }

  companion object {
    /**
     * Omitted arguments default to -1, which is still written to the bundle rather than left out.
     */
    public fun actionToCreateQuoteFragment(yourQuoteId: Int = -1, pendingCategoryId: Int = -1):
        NavDirections = ActionToCreateQuoteFragment(yourQuoteId, pendingCategoryId)
  }
}
