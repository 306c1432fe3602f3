/*
 * Downloads a background's large file, starting from the thumbnail path stored under the given id.
 * It matches that file name against the remote backgrounds list. When a match is found, it first
 * saves the large version and file name through the progress updater. The download through
 * RemoteSyncApi runs whether or not a match was found. Only IllegalStateException and
 * BackendlessException become failed Results. Any other exception reaches the caller.
 */
package app.repository

import app.data.api.EntryRepository
import app.data.api.ProgressUpdater
import app.data.api.RemoteSyncApi
import app.motivation.model.DownloadItem
import app.remote.RemoteDataSource
import com.backendless.exceptions.BackendlessException
import domain.repository.CounterRepository
import java.io.File
import timber.log.Timber

class DownloadRepositoryImpl(
    private val downloadDataSource: RemoteSyncApi,
    private val dataSource: EntryRepository,
    private val backgroundSyncDataSource: ProgressUpdater,
    private val backendlessDatabase: RemoteDataSource
) : CounterRepository {

    override suspend fun isThumbnailDownload(id: Long): Result<Boolean> {
        // An exception from checkRemoteUpdate is not caught here.
        return Result.success(downloadDataSource.checkRemoteUpdate(id))
    }

    override suspend fun downloadBackground(id: Int): Result<DownloadItem> {
        return try {
            val path = dataSource.getNameById(id)
                ?: throw IllegalStateException("Path is null for background id $id")
            // Keeps the last path segment, e.g. "a/b/sky_400x300.jpg" gives "sky_400x300.jpg",
            // which is compared with smallFileName.
            val pureName = path.split(File.separator).last()
            // A null list is handled like a list with no match, so the save step is skipped.
            val allBackgrounds = backendlessDatabase.fetchBackgrounds()
            val backgroundToBeDownloaded =
                allBackgrounds?.firstOrNull { it.smallFileName == pureName }
            if (backgroundToBeDownloaded != null) {
                backgroundSyncDataSource.saveProgress(
                    id,
                    backgroundToBeDownloaded.largeBackgroundVersion,
                    backgroundToBeDownloaded.largeFileName
                )
            }
            // The large file shares the thumbnail's name without its size suffix
            val downloadItem =
                downloadDataSource.uploadRecord(
                    id,
                    pureName.replace("_400x300", "")
                )
            Result.success(downloadItem)
        } catch (e: IllegalStateException) {
            // Only this branch logs. A Backendless failure is returned without logging.
            Timber.d(e)
            Result.failure(e)
        } catch (e: BackendlessException) {
            Result.failure(e)
        }
    }
}
