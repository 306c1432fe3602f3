package navgraph

import android.os.Bundle
import androidx.navigation.NavDirections
import com.norsavan.affirmations.R

/**
 * Back to the home of the troubleshooting dialog graph, carrying the screen to show next; the
 * troubleshooting dialog flow reads "next_screen" on arrival and routes from it.
 */
object NextScreenNavigation {
    private data class ActionToGraphHome(val nextScreen: String) : NavDirections {
        override val actionId: Int = R.id.action_to_graph_home

        override val arguments: Bundle
            get() = Bundle().apply { putString("next_screen", nextScreen) }
    }

    fun actionToNextScreen(nextScreen: String): NavDirections = ActionToGraphHome(nextScreen)
}
