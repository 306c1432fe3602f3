package app.ui.extensions

import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections

/**
 * Navigates by [directions] when the current destination holds that action, so a second tap that
 * arrives after the first one has already left the screen is dropped instead of throwing.
 */
fun NavController.navigateSafely(directions: NavDirections) {
    if (currentDestination?.getAction(directions.actionId) != null) navigate(directions)
}

/**
 * Navigates to the action or destination [id] when the current destination or the graph knows it.
 */
fun NavController.navigateSafely(@IdRes id: Int) {
    if (currentDestination?.getAction(id) != null || graph.findNode(id) != null) navigate(id)
}

fun NavController.navigateSafe(directions: NavDirections) = navigateSafely(directions)

fun NavController.safeNavigate(directions: NavDirections) = navigateSafely(directions)

fun navigate(navController: NavController, directions: NavDirections) = navController.navigateSafely(directions)
