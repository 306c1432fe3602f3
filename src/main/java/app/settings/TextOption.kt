package app.settings

/**
 * A section header of the More screen.
 */
data class TextOption(val text: String) : MoreContentItem
