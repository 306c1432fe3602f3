/*
 * Builds navigation actions leaving the quote list: one to the create-quote destination with two
 * integer arguments, one argument-free to the limit-reached dialog. Callers use the companion
 * factories, as the class cannot be instantiated and the argument-carrying type is private.
 */
package com.norsavan.affirmations.ui.quote.list

import android.os.Bundle
import com.norsavan.affirmations.R
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

class QuoteListDirections private constructor() {

    private class ActionToCreateQuoteFragment(
       private val yourQuoteId: Int = -1,
       private val pendingCategoryId: Int = -1
    ) :
       NavDirections {
        override val actionId: Int = R.id.action_to_createQuoteFragment

        override val arguments: Bundle get() {
            val result = Bundle()
            // A fresh Bundle is built on every read, and these key strings must match the argument
            // names the destination reads.
            result.putInt("yourQuoteId", this.yourQuoteId)
            result.putInt("pendingCategoryId", this.pendingCategoryId)
            return result
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionToCreateQuoteFragment) return false
            if (this.yourQuoteId != other.yourQuoteId) return false
            if (this.pendingCategoryId != other.pendingCategoryId) return false

            return true
        }

        /**
         * Combines both fields so equal instances hash alike; for example, yourQuoteId 2 and
         * pendingCategoryId 5 give 31*2+5 = 67.
         */
        override fun hashCode(): Int = 31 * this.yourQuoteId + this.pendingCategoryId

        override fun toString(): String = "ActionToCreateQuoteFragment(yourQuoteId=" + yourQuoteId + ", pendingCategoryId=" + pendingCategoryId + ")"
    }

    companion object {

        fun actionToCreateQuoteFragment(yourQuoteId: Int = -1, pendingCategoryId: Int = -1): NavDirections =
           ActionToCreateQuoteFragment(yourQuoteId, pendingCategoryId)

        fun actionToQuotesLimitReachedDialog(): NavDirections = ActionOnlyNavDirections(R.id.action_to_quotesLimitReachedDialog)
    }
}
