package area

/**
 * A life area as the onboarding areas screen shows it: one chip with the area's key as tag, its
 * label and whether it is picked.
 */
typealias Area = app.motivation.model.AreaChipItem
