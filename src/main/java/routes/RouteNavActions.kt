package routes

import androidx.navigation.NavDirections
import navgraph.NextScreenNavigation

/**
 * Back to the home of the troubleshooting graph the screen sits in, carrying the screen to show
 * next ("settings" leaves the troubleshooting; an empty one starts it over).
 */
object RouteNavActions {
    fun routeTo(nextScreen: String): NavDirections = NextScreenNavigation.actionToNextScreen(nextScreen)
}
