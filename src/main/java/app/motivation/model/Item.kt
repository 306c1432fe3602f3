package app.motivation.model

/**
 * A life area as the area repository hands it out.
 */
class Item(key: String, isSelected: Boolean) : AreaData(key, isSelected)
