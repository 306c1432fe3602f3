package app.motivation.model

/**
 * A built-in category that belongs to a life area.
 */
data class Area(
    val id: Int,
    val name: String,
    val area: AreaData,
    val isSelected: Boolean
)
