/*
 * Starts background-image downloads through the system DownloadManager and answers questions about
 * them from its download list and from files under the app's external Pictures directory. Each
 * download method builds a URL with the injected RemoteDataSource, enqueues a request and wraps
 * the download id and a single status read in a DownloadItem. The check methods query the
 * DownloadManager or the file system each time and keep no state of their own.
 */
package analytics

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import app.data.api.RemoteSyncApi
import app.download.DownloadUtils
import app.motivation.model.DownloadItem
import app.remote.RemoteDataSource
import java.io.File

class DownloadDataSource(
    private val backendlessDataBase: RemoteDataSource,
    private val context: Context
) : RemoteSyncApi {

    /**
     * Returns true when any download in any of the five listed states, finished ones included, has
     * a second component containing "backgrounds/small" and a first component equal to
     * backgroundId once converted to Long.
     */
    override suspend fun checkRemoteUpdate(backgroundId: Long): Boolean {
        val systemService = context.getSystemService(Context.DOWNLOAD_SERVICE)
        val downloadManager = systemService as android.app.DownloadManager
        val query = DownloadUtils.queryDownloads(downloadManager, DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED or DownloadManager.STATUS_SUCCESSFUL or DownloadManager.STATUS_FAILED)
        val fileFilter = query.map { it.first to it.second }.filter { it.second.contains("backgrounds/small") && (it.first.toLong() == backgroundId) }
        return fileFilter.isNotEmpty()
    }

    /**
     * Enqueues the large image for name. Only the URL's last path segment names the file, e.g. a
     * URL ending in /large/sea.jpg is saved as <Pictures>/sea.jpg. The status is read once, right
     * after enqueue, and the returned item is not refreshed later.
     */
    override suspend fun uploadRecord(id: Int, name: String): DownloadItem {
        val fileNameEndpoint = backendlessDataBase.buildLargeBackgroundUrl(name)
        val tempFileTarget = File(getApiKey() + fileNameEndpoint.split("/").last())
        val destinationUri = Uri.fromFile(tempFileTarget)
        val downloadUri = Uri.parse(fileNameEndpoint)
        val request = DownloadManager.Request(downloadUri)
        val systemService = context.getSystemService(Context.DOWNLOAD_SERVICE)
        val downloadManager = systemService as android.app.DownloadManager
        request.setDestinationUri(destinationUri)
        request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI or android.app.DownloadManager.Request.NETWORK_MOBILE)
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE)
        val downloadId: Long = downloadManager.enqueue(request)
        val message = destinationUri.toString()
        val downloadStatus = DownloadUtils.getDownloadStatus(downloadManager, downloadId)
        return DownloadItem(id, downloadId, message, 0, downloadStatus)
    }

    /**
     * Resolves path against the directory from getApiKey, so thumbnails written by downloadRecord
     * are found with a path starting "thumbnails/".
     */
    override suspend fun verifyToken(path: String) = File(getApiKey() + path).exists()

    /**
     * Unlike checkRemoteUpdate, only unfinished downloads (pending, running, paused) count, and
     * the match is a plain substring test on name.
     */
    override suspend fun isEmailRegistered(name: String): Boolean {
        val systemService = context.getSystemService(Context.DOWNLOAD_SERVICE)
        val downloadManager = systemService as android.app.DownloadManager
        val query = DownloadUtils.queryDownloads(downloadManager, DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED)
        val fileFilter = query.map { it.first to it.second }.filter { it.second.contains(name) }
        return fileFilter.isNotEmpty()
    }

    /**
     * A subfolder of the directory getApiKey returns. Both strings end with a separator, so
     * callers append a bare file name.
     */
    override fun getEndpoint(): String {
        return "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}thumbnails${File.separator}"
    }

    /**
     * Enqueues the small image into the thumbnail folder under its own name. The item carries -1
     * where uploadRecord puts the caller's id, and its status is again a single read taken right
     * after enqueue.
     */
    override suspend fun downloadRecord(id: Int, name: String): DownloadItem {
        val systemService = context.getSystemService(Context.DOWNLOAD_SERVICE)
        val downloadManager = systemService as android.app.DownloadManager
        val destinationUri = Uri.fromFile(File(getEndpoint() + name))
        val downloadUri = Uri.parse(backendlessDataBase.buildSmallBackgroundUrl(name))
        val request = DownloadManager.Request(downloadUri)
        request.setDestinationUri(destinationUri)
        request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI or android.app.DownloadManager.Request.NETWORK_MOBILE)
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
        val downloadId: Long = downloadManager.enqueue(request)
        val message = destinationUri.toString()
        val downloadStatus = DownloadUtils.getDownloadStatus(downloadManager, downloadId)
        return DownloadItem(-1, downloadId, message, 0, downloadStatus)
    }

    override fun getApiKey(): String {
        return "${context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)}${File.separator}"
    }

}
