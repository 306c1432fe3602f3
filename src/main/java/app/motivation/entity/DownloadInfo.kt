package app.motivation.entity

import app.motivation.model.Font

/**
 * A font download queued in DownloadManager: [progress] 0..100, [status] a
 * DownloadManager.STATUS_* value or -1 before the first poll.
 */
data class DownloadInfo(
    val font: Font,
    val downloadId: Long,
    var progress: Int,
    var status: Int
)
