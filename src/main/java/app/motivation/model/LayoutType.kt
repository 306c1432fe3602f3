package app.motivation.model

/**
 * Status of the reminder migration, stored by enum name.
 */
enum class LayoutType { PENDING, RUNNING, COMPLETED, FAILED }
