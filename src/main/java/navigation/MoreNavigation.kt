/*
 * Supplies argument-free NavDirections for the action_to_more navigation action.
 */
package navigation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

class MoreNavigation {

    companion object {
        fun action(): NavDirections = ActionOnlyNavDirections(R.id.action_to_more)
    }
}
