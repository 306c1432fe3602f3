package app.motivation.model

/**
 * One chip of the onboarding areas screen: the area key as tag, its label and its checked state.
 */
data class AreaChipItem(val tag: String, val text: String, val checked: Boolean)
