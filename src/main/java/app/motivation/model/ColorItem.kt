package app.motivation.model

/**
 * A palette colour (resolved colour int) and whether it is the current text colour.
 */
data class ColorItem(val color: Int, val isSelected: Boolean)

typealias Color = ColorItem
