/*
 * Wraps an androidx SavedStateRegistryController for a SavedStateOwner built through create.
 * performRestore attaches the controller itself if attach has not run yet, then restores, and
 * performSave writes the registry's state out.
 */
package app.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistryController

class SavedStateRestarter private constructor(
    private val owner: SavedStateOwner,
) {
    val controller = SavedStateRegistryController.create(owner)

    /**
     * Set by attach, so performRestore attaches the controller only on its first call.
     */
    private var restored = false

    fun attach() {
        val lifecycle: Lifecycle = owner.lifecycle

        // check throws IllegalStateException unless the owner's lifecycle is still INITIALIZED.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only during owner's initialization stage"
        }

        // The library's controller adds the Recreator observer and attaches its registry.
        controller.performAttach()
        restored = true
    }

    fun performRestore(savedState: Bundle?) {
        if (!restored) {
            attach()
        }

        val lifecycle = owner.lifecycle
        // Restore must come before STARTED: CREATED passes, while STARTED or RESUMED throws.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner is ${lifecycle.currentState}"
        }

        controller.performRestore(savedState)
    }

    fun performSave(outBundle: Bundle) {
        controller.performSave(outBundle)
    }

    companion object Factory {
        @JvmStatic
        fun create(
            owner: SavedStateOwner,
        ): SavedStateRestarter {
            return SavedStateRestarter(owner)
        }
    }
}
