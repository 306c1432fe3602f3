package app.data.model

/**
 * A background of the list: its id, its drawable name or file path, and whether it is the chosen
 * one.
 */
data class BackgroundEntry(val backgroundId: Int, val path: String, val isSelected: Boolean) {
    val id: Int get() = backgroundId
    val imageName: String get() = path
}
