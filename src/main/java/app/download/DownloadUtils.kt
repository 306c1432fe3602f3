package app.download

import android.app.DownloadManager

/**
 * Reads the state of DownloadManager downloads: the app enqueues its background and font files there
 * and polls them by id.
 */
object DownloadUtils {

    /**
     * (download id, requested URI) of every download whose status is one of [statusFlags]
     * (DownloadManager.STATUS_* bits OR-ed together).
     */
    fun queryDownloads(downloadManager: DownloadManager, statusFlags: Int): List<Pair<Int, String>> {
        val downloads = mutableListOf<Pair<Int, String>>()
        downloadManager.query(DownloadManager.Query().setFilterByStatus(statusFlags))?.use { cursor ->
            while (cursor.moveToNext()) {
                val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))
                if (status and statusFlags == 0) continue
                downloads += cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)) to
                        (cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) ?: "")
            }
        }
        return downloads
    }

    /**
     * The DownloadManager.STATUS_* of the download, or null when DownloadManager has no such download.
     */
    fun getDownloadStatus(downloadManager: DownloadManager, downloadId: Long): Int? =
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) else null
        }

    fun queryStatus(downloadManager: DownloadManager, downloadId: Long): Int? =
        getDownloadStatus(downloadManager, downloadId)

    /**
     * The local URI of a finished download, or null while it is not finished or unknown.
     */
    fun getDownloadedPath(downloadManager: DownloadManager, downloadId: Long): String? =
        downloadManager.query(DownloadManager.Query().setFilterById(downloadId))?.use { cursor ->
            if (cursor.moveToFirst() &&
                cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)) == DownloadManager.STATUS_SUCCESSFUL
            ) cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_LOCAL_URI)) else null
        }
}
