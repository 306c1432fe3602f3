/*
 * Polls the system DownloadManager for the progress of added downloads and publishes the
 * unfinished ones as LiveData. addItem appends to a shared list and relaunches one polling
 * coroutine on Dispatchers.Default. That coroutine snapshots the list, updates each item in place
 * and posts the result every pollIntervalMs.
 */
package app.backgrounds.download

import android.app.DownloadManager
import android.content.Context
import androidx.lifecycle.LiveData
import app.motivation.model.DownloadItem
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class DownloadProgressLiveData(context: Context, private val pollIntervalMs: Long): LiveData<List<DownloadItem>>(), CoroutineScope {

    private val downloadManagerLazy = lazy<DownloadManager>(LazyThreadSafetyMode.NONE) {
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    private val downloadManager by downloadManagerLazy
    private val supervisorJob = SupervisorJob()

    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Default + supervisorJob
    private var downloadJob: Job? = null

    private val items: MutableList<DownloadItem> = mutableListOf()


    override fun onInactive() {
        super.onInactive()
        downloadJob?.cancel()
    }

    /**
     * The old loop is cancelled because the new one re-snapshots the whole list, new item
     * included.
     */
    fun addItem(item: DownloadItem) {
        downloadJob?.cancel()

        items.add(item)
        downloadJob = launch { queryDownloadsInfo() }
    }

    private suspend fun queryDownloadsInfo() {
        val activeItems = ArrayList<DownloadItem>(items)

        while (isActive && activeItems.isNotEmpty()) {

            // Items at 100 or more drop out at the start of a round, so a download that finishes
            // is posted once at 100 and then left out.
            activeItems.removeAll { item ->
                item.progress >= 100
            }

            activeItems.forEach { item ->
                val query = DownloadManager.Query().setFilterById(item.id)
                // A null cursor ends polling for every item, not just this one.
                val cursor = downloadManager.query(query) ?: run {
                    downloadJob?.cancel()
                    return
                }

                cursor.use {
                    while (cursor.moveToNext()) {
                        val download = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)
                        val fullSize = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)
                        val status = cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)

                        val totalBytes = cursor.getFloat(fullSize)
                        // Example: 512 of 2048 bytes gives 512 / 2048 * 100 = 25. Without a
                        // positive total, only a successful status yields 100.
                        item.progress = if (totalBytes > 0f)
                            (cursor.getFloat(download) / totalBytes * 100f).toInt()
                        else if (cursor.getInt(status) == DownloadManager.STATUS_SUCCESSFUL)
                            100
                        else
                            0
                        item.status = cursor.getInt(status)
                    }
                }
            }

            // With nothing unfinished left, nothing is posted and the loop ends after one more
            // delay.
            if (activeItems.size > 0)
                postValue(activeItems.map { it.copy() })
            else
                activeItems.clear()

            delay(pollIntervalMs)
        }
    }
}
