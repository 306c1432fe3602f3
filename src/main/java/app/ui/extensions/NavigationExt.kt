/*
 * Adds navigateTo as one more name for navigateSafely's NavDirections form.
 */
package app.ui.extensions

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateTo(directions: NavDirections) = navigateSafely(directions)
