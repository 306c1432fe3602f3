/*
 * Builds the navigation action that opens the quote-creation screen. It packs two integer IDs into
 * the argument Bundle the destination reads; each ID defaults to -1 when the caller omits it.
 */
package com.norsavan.affirmations.ui.reminders.reminder.dialog.addYourQuote

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class AddYourQuoteDirections {
  private data class ActionToCreateQuoteFragment(
    val yourQuoteId: Int = -1,
    val pendingCategoryId: Int = -1
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_createQuoteFragment

    /**
     * A new Bundle is built on every read, under the keys yourQuoteId and pendingCategoryId.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putInt("yourQuoteId", this.yourQuoteId)
      result.putInt("pendingCategoryId", this.pendingCategoryId)
      return result
    }
  }

  companion object {
    fun actionToCreateQuoteFragment(yourQuoteId: Int = -1, pendingCategoryId: Int = -1):
        NavDirections = ActionToCreateQuoteFragment(yourQuoteId, pendingCategoryId)
  }
}
