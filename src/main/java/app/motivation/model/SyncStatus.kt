package app.motivation.model

/**
 * Status of a one-off data migration. BackgroundPrefs stores [value]; the other stores keep the
 * enum name.
 */
enum class SyncStatus(val value: String) {
    PENDING("pending"),
    RUNNING("running"),
    COMPLETED("completed"),
    FAILED("failed")
}
