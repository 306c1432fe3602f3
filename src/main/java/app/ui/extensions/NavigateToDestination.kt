package app.ui.extensions

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.navigation.NavController

/**
 * Opens the graph's destination [destinationId] with [args], when the graph holds it; an id the
 * graph does not know is dropped instead of throwing.
 */
fun NavController.navigateToDestination(@IdRes destinationId: Int, args: Bundle?) {
    if (graph.findNode(destinationId) != null) navigate(destinationId, args)
}
