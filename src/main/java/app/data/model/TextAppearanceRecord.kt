package app.data.model

/**
 * The stored text appearance of the quote view, without the font.
 */
data class TextAppearanceRecord(
    val hexColor: Int,
    val textSize: Int,
    val autoSize: Boolean,
    val verticalAlignment: Int,
    val horizontalAlignment: Int,
    val useUniversalColor: Boolean
) {
    val textColor: Int get() = hexColor
}
