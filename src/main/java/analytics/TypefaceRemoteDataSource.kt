/*
 * Downloads font files through the system DownloadManager and loads them as Typeface objects. Each
 * family has three weights, stored as "<Documents>/typefaces/<name>_<weight value>.ttf", and this
 * pattern must stay the same in the enqueue, existence, load and delete code. setFontPath enqueues
 * missing weights and records them in downloadItems. getFonts prunes finished entries, and
 * isFontDownloaded reports readiness. DM Sans Medium is special-cased throughout: it is never
 * downloaded and is loaded from the bundled asset. The font list from the remote source is fetched
 * once and cached.
 */
package analytics

import android.app.DownloadManager
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Environment
import app.data.api.FontRepository
import app.download.DownloadUtils
import app.motivation.entity.DownloadInfo
import app.motivation.model.Font
import app.remote.RemoteDataSource
import com.norsavan.affirmations.data.source.model.FontData
import exceptions.StorageException
import java.io.File
import timber.log.Timber

class TypefaceRemoteDataSource(
    private val backendlessDatabase: RemoteDataSource,
    private val context: Context
) : FontRepository {

    /**
     * Downloads started by setFontPath that getFonts has not yet seen finish.
     */
    private val downloadItems = mutableListOf<DownloadInfo>()
    /**
     * While true, getFonts skips pruning and returns the list as it is.
     */
    private var isRefreshing = false
    /**
     * Stays null until a fetch succeeds. A fetch that throws leaves it null, so the next call
     * retries.
     */
    private var cachedFontList: List<FontData>? = null

    private fun getTypefaceDirectory(): String {
        return "${context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS)}${File.separator}typefaces${File.separator}"
    }

    /**
     * True only if a pending, running or paused download has a second component exactly equal to
     * this font's URL. DM Sans Medium always reports false, so it is never treated as busy.
     */
    private fun isDownloadInProgress(fontMetadata: Font): Boolean {
        if (fontMetadata.name == "DM Sans" && fontMetadata.weight == Font.FontWeight.Medium) {
            return false
        }
        val systemService = context.getSystemService(Context.DOWNLOAD_SERVICE)
        val downloadManager = systemService as android.app.DownloadManager
        val query = DownloadUtils.queryDownloads(downloadManager, DownloadManager.STATUS_PENDING or DownloadManager.STATUS_RUNNING or DownloadManager.STATUS_PAUSED)
        return query.map { it.first to it.second }.any { it.second == backendlessDatabase.buildFontUrl(fontMetadata) }
    }

    /**
     * DM Sans Medium always counts as present, so setFontPath never enqueues it and
     * isFontDownloaded does not wait on a file for it.
     */
    private fun isFontFileDownloaded(fontMetadata: Font): Boolean {
        if (fontMetadata.name == "DM Sans" && fontMetadata.weight == Font.FontWeight.Medium) {
            return true
        }
        return File(getTypefaceDirectory() + fontMetadata.name + "_" + fontMetadata.weight.value + ".ttf").exists()
    }

    @Throws(StorageException::class)
    override suspend fun loadTypeface(font: Font): Typeface {
        // This test uses weight.value 500, while the helpers above test the Medium enum constant.
        return try {
            if (font.name == "DM Sans" && font.weight.value == 500) {
                getSelectedTypeface()
            } else {
                Typeface.createFromFile(File(getTypefaceDirectory() + font.name + "_" + font.weight.value + ".ttf"))
            }
        } catch (error: RuntimeException) {
            Timber.d(error)
            throw StorageException("Typeface file ${font.name}_${font.weight.value}.ttf is corrupted")
        }
    }

    /**
     * Deletes any existing files with the suffixes _400, _500 and _700 for this family. The result
     * of each delete is ignored.
     */
    override fun setSelectedFont(font: Font) {
        val regularFile = File(getTypefaceDirectory() + font.name + "_400.ttf")
        if (regularFile.exists()) {
            regularFile.delete()
        }
        val mediumFile = File(getTypefaceDirectory() + font.name + "_500.ttf")
        if (mediumFile.exists()) {
            mediumFile.delete()
        }
        val boldFile = File(getTypefaceDirectory() + font.name + "_700.ttf")
        if (boldFile.exists()) {
            boldFile.delete()
        }
    }

    /**
     * Never throws: any failure to read the bundled asset is logged and Typeface.DEFAULT is
     * returned instead.
     */
    override fun getSelectedTypeface(): Typeface {
        return try {
            Typeface.createFromAsset(context.assets, "dm_sans_medium.ttf")
        } catch (e: Exception) {
            Timber.d(e)
            Typeface.DEFAULT
        }
    }

    /**
     * Each weight is checked on its own, so a second call while downloads are still active, or
     * after some files exist, only enqueues the weights that are still missing.
     */
    override fun setFontPath(fontFamilyName: String) {
        val regular = createRegularFont(fontFamilyName)
        val medium = createMediumFont(fontFamilyName)
        val bold = createBoldFont(fontFamilyName)
        if (!isDownloadInProgress(regular) && !isFontFileDownloaded(regular)) {
            downloadItems.add(enqueueFontDownload(regular))
        }
        if (!isDownloadInProgress(medium) && !isFontFileDownloaded(medium)) {
            downloadItems.add(enqueueFontDownload(medium))
        }
        if (!isDownloadInProgress(bold) && !isFontFileDownloaded(bold)) {
            downloadItems.add(enqueueFontDownload(bold))
        }
    }

    /**
     * Requiring that no download is active as well as the file existing keeps a file that the
     * DownloadManager is still writing from counting as ready.
     */
    override fun isFontDownloaded(fontFamilyName: String): Boolean {
        return isFontFileDownloaded(createRegularFont(fontFamilyName)) &&
            isFontFileDownloaded(createMediumFont(fontFamilyName)) &&
            isFontFileDownloaded(createBoldFont(fontFamilyName)) &&
                !isDownloadInProgress(createRegularFont(fontFamilyName)) &&
                !isDownloadInProgress(createMediumFont(fontFamilyName)) &&
                !isDownloadInProgress(createBoldFont(fontFamilyName))
    }

    override fun getFonts(): List<DownloadInfo> {
        val systemService = context.getSystemService(Context.DOWNLOAD_SERVICE)
        val downloadManager = systemService as android.app.DownloadManager
        // Removes entries whose download reached STATUS_SUCCESSFUL or STATUS_FAILED. Pending,
        // running and paused entries stay in the list.
        if (!isRefreshing) {
            isRefreshing = true
            downloadItems.removeAll {
                val status = DownloadUtils.getDownloadStatus(downloadManager, it.downloadId)
                status == DownloadManager.STATUS_SUCCESSFUL || status == DownloadManager.STATUS_FAILED
            }
            isRefreshing = false
        }
        // Returns a copy, so callers cannot change downloadItems.
        return downloadItems.toList()
    }

    /**
     * Caches any non-null result, including an empty list, so later calls never reach the remote
     * source again.
     */
    override suspend fun loadFontData(): List<FontData> {
        return cachedFontList ?: run {
            val fetchedFonts = backendlessDatabase.fetchFonts()
            cachedFontList = fetchedFonts
            return fetchedFonts
        }
    }

    /**
     * Uses the same URL that isDownloadInProgress compares against and the same path that
     * isFontFileDownloaded checks. That shared URL and path are what stop setFontPath from
     * enqueueing the same weight twice.
     */
    private fun enqueueFontDownload(fontMetadata: Font): DownloadInfo {
        val systemService = context.getSystemService(Context.DOWNLOAD_SERVICE)
        val downloadManager = systemService as android.app.DownloadManager
        val downloadUri = Uri.parse(backendlessDatabase.buildFontUrl(fontMetadata))
        val tempFileTarget = File(getTypefaceDirectory() + fontMetadata.name + "_" + fontMetadata.weight.value + ".ttf")
        val fileTarget = Uri.fromFile(tempFileTarget)
        val request = DownloadManager.Request(downloadUri)
        request.setDestinationUri(fileTarget)
        request.setAllowedNetworkTypes(android.app.DownloadManager.Request.NETWORK_WIFI or android.app.DownloadManager.Request.NETWORK_MOBILE)
        request.setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE)
        val downloadId: Long = downloadManager.enqueue(request)
        return DownloadInfo(fontMetadata, downloadId, 0, -1)
    }

    /**
     * The three helpers differ only in weight. The same builders are called in every check, so the
     * URLs and paths they produce match.
     */
    private fun createRegularFont(name: String) = Font(name, Font.FontWeight.Regular, false)

    private fun createMediumFont(name: String) = Font(name, Font.FontWeight.Medium, false)

    private fun createBoldFont(name: String) = Font(name, Font.FontWeight.Bold, false)
}
