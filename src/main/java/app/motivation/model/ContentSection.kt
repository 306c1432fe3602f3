package app.motivation.model

/**
 * Screen a feedback prompt is asked for.
 */
enum class ContentSection { CATEGORIES, FAVOURITES }
