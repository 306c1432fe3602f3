package app.savedstate

/** Owner of the saved state that a [SavedStateRestarter] attaches to: the savedstate library's owner. */
typealias SavedStateOwner = androidx.savedstate.SavedStateRegistryOwner
