/*
 * Runs as a WorkManager coroutine worker that brings local background images and fonts in line
 * with remote data, inside a 90-second limit on the IO dispatcher. doWork reads the saved entries
 * and a pending count, fetches the remote background list, then launches one child coroutine per
 * background, which runs the thumbnail step and then the full-size step. Both steps look up the
 * local record with getById, compare its versions with the remote ones, call RemoteSyncApi, and
 * then write the new version back locally. A separate coroutine handles fonts, and the worker
 * fails on a timeout or on any other exception.
 */
package com.norsavan.affirmations.data.sync

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.data.api.EntryRepository
import app.data.api.FontRepository
import app.data.api.RemoteSyncApi
import app.data.local.BackgroundSyncLocalDataSource
import app.data.model.BackgroundEntry
import app.remote.RemoteDataSource
import com.norsavan.affirmations.data.source.model.BackgroundSyncData
import com.norsavan.affirmations.data.source.model.FontData
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import timber.log.Timber

class SyncWorker(
    appContext: Context,
    params: WorkerParameters,
    private val backendlessDataBase: RemoteDataSource,
    private val backgroundSyncLocalDataSource: BackgroundSyncLocalDataSource,
    private val downloadDataSource: RemoteSyncApi,
    private val quoteBackgroundDataSource: EntryRepository,
    private val typefaceDataSource: FontRepository
) : CoroutineWorker(appContext, params) {

    /**
     * Returns early when there is no local record. The condition reduces to: the large version
     * differs, and either a local large file name exists or the token check passed. Example: local
     * version 2, remote version 3, local name null and token unverified leads to nothing being
     * done.
     */
    private suspend fun syncBackground(backgroundSyncData: BackgroundSyncData) {
        val background =
            backgroundSyncLocalDataSource.getById(backgroundSyncData.id) ?: return
        val isFileVerified = downloadDataSource.verifyToken(backgroundSyncData.largeFileName)
        when {
            (background.largeBackgroundVersion != backgroundSyncData.largeBackgroundVersion &&
                    background.largeFileName != null) ||
                    (background.largeBackgroundVersion != backgroundSyncData.largeBackgroundVersion &&
                            isFileVerified
                            && background.largeFileName == null) -> {
                // The file path is the getApiKey() result joined directly with the file name, and
                // the delete runs only when the token check passed.
                if (isFileVerified) {
                    val file = File(
                        downloadDataSource.getApiKey() + backgroundSyncData.largeFileName
                    )
                    file.delete()
                }
                downloadDataSource.uploadRecord(
                    background.id,
                    backgroundSyncData.largeFileName
                )
                // Saving the remote version here means a later run with matching versions takes
                // the else branch.
                backgroundSyncLocalDataSource.saveProgress(
                    background.id,
                    backgroundSyncData.largeBackgroundVersion,
                    backgroundSyncData.largeFileName,
                )
            }

            else -> return
        }
    }

    /**
     * Runs when there is no local record, when the local small version is strictly lower than the
     * remote one, or when the file is missing from disk. A remote version lower than the local one
     * does not trigger it.
     */
    private suspend fun syncBackgroundThumbnail(
        backgroundSyncData: BackgroundSyncData, titleQuotes: List<BackgroundEntry>,
        id: Int
    ) {
        val entity = backgroundSyncLocalDataSource.getById(backgroundSyncData.id)
        val file = File(
            downloadDataSource.getEndpoint() + backgroundSyncData.smallFileName
        )
        when {
            entity == null ||
                    (entity.smallBackgroundVersion
                            < backgroundSyncData.smallBackgroundVersion) || !file.exists()
                -> {
                // Defaults to the id that doWork passed in, which is the pending count plus the
                // list index.
                var imageId = id
                if (file.exists()) {
                    // Reuses the local record's id, or else the id of the first saved entry whose
                    // image name contains the small file name. first throws if no entry matches.
                    imageId = entity?.id
                        ?: titleQuotes.first { title ->
                            title.imageName.contains(backgroundSyncData.smallFileName)
                        }.id
                    file.delete()
                }
                downloadDataSource.downloadRecord(
                    imageId, backgroundSyncData.smallFileName
                )
                backgroundSyncLocalDataSource.addDataForSmallImage(
                    backgroundSyncData.id, imageId,
                    backgroundSyncData.smallBackgroundVersion, backgroundSyncData.smallFileName
                )
                quoteBackgroundDataSource.updateTitle(
                    imageId, backgroundSyncData.smallFileName,
                    downloadDataSource.getEndpoint() + backgroundSyncData.smallFileName
                )
            }

            else -> return
        }
    }

    /**
     * Only sets a path for fonts that are not yet downloaded.
     */
    private fun syncFont(font: FontData) {
        if (!typefaceDataSource.isFontDownloaded(
                font.fontFamilyName
            )
        ) {
            typefaceDataSource.setFontPath(font.fontFamilyName)
        }
        return
    }

    override suspend fun doWork(): Result {
        return try {
            withContext(Dispatchers.IO) {
                withTimeout(90000L) { //cancels code honoring timeout
                    val imageNamesTitle = quoteBackgroundDataSource.getSavedItems()
                    // Each background gets this count plus its index, so a count of 5 gives the
                    // third background the id 7.
                    val id = quoteBackgroundDataSource.countPending()
                    val backgroundSightData = backendlessDataBase.fetchBackgrounds()
                    // A null list launches no background coroutines.
                    backgroundSightData?.forEachIndexed { index, backgroundData ->

                        launch {
                            syncBackgroundThumbnail(
                                backgroundData,
                                imageNamesTitle, id + index
                            )
                            syncBackground(backgroundData)
                        }
                    }

                    launch {
                        val fontData = typefaceDataSource.loadFontData()
                        fontData?.forEach { font ->
                            syncFont(font)
                        }
                    }
                    // withTimeout's scope waits for all launched children before it returns this
                    // value, so their work counts toward the 90000 ms.
                    Result.success()
                }
            }
        } catch (e: TimeoutCancellationException) {
            // A timeout is logged and reported as a failure.
            Timber.e(e)
            Result.failure()
        } catch (e: Exception) {
            // Any other exception, including one thrown inside a child coroutine, gives a failure
            // without logging.
            Result.failure()
        }
    }
}
