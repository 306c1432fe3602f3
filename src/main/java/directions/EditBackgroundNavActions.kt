package directions

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

/**
 * Navigation from the edit options to the main graph: the backgrounds tile opens the backgrounds
 * screen, the same destination as the More menu's item.
 */
class EditBackgroundNavActions {

    companion object {
        fun actionToBackgrounds(): NavDirections = ActionOnlyNavDirections(R.id.backgroundsFragment)
    }
}
