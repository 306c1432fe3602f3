package app.data.model

/**
 * A stored onboarding area key and whether the user picked it.
 */
data class SavedItem(val key: String, val selected: Boolean)
