package app.motivation.model

/**
 * A DownloadManager download of a background image. [id] is the DownloadManager id; [progress]
 * (0..100) and [status] (DownloadManager.STATUS_*) are updated while it is polled.
 */
data class DownloadItem(
    val backgroundId: Int,
    val id: Long,
    val path: String,
    var progress: Int,
    var status: Int?
)
