package app.ui.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.google.android.material.bottomnavigation.BottomNavigationView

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

/**
 * Navigates by the action or destination [actionId] with [args], unless it would lead to the
 * current destination again or the graph does not know it (BottomNavKt.navigateSafely).
 */
fun NavController.navigateSafely(@IdRes actionId: Int, args: Bundle?) =
    BottomNavKt.navigateSafely(this, actionId, args, null, null)

/**
 * Wires the bottom navigation to [navController] (BottomNavKt.setupWithNavController): a tap on
 * [defaultNavId] pops back to it, a tap on another item navigates there above it.
 */
fun BottomNavigationView.setupWithNavController(navController: NavController, @IdRes defaultNavId: Int) =
    BottomNavKt.setupWithNavController(this, navController, defaultNavId)
