package app.data.model

/**
 * The synced versions and file names of one background's large and small image.
 */
data class BackgroundVersionModel(
    val id: Int,
    val backgroundId: Int,
    val largeBackgroundVersion: Int,
    val smallBackgroundVersion: Int,
    val largeFileName: String?,
    val smallFileName: String
)
