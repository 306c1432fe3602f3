package app.motivation.model

/**
 * One widget update period offered in the widget settings: its label, its period in milliseconds
 * and whether it is the stored one.
 */
data class Option(
    val periodTextView: String,
    val periodItemValue: Long,
    val isSelected: Boolean
) {
    val text: String get() = periodTextView
    val period: Long get() = periodItemValue
    val isChecked: Boolean get() = isSelected
}
