/*
 * Runs as a WorkManager job that loads the quote backgrounds and deletes each one whose
 * backgroundId is 201 or higher. Progress is recorded through the repository's sync status:
 * RUNNING first, then FAILED or COMPLETED.
 */
package com.norsavan.affirmations.data.migration

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.motivation.model.SyncStatus
import domain.repository.ScheduleRepository

internal class BackgroundMigrationWorker(
    private val appContext: Context,
    params: WorkerParameters,
    private val backgroundsRepository: ScheduleRepository
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result = withContext(Dispatchers.IO) {
        backgroundsRepository.setSyncStatus(SyncStatus.RUNNING)
        val getQuoteBackgroundsResultIf = backgroundsRepository.getQuoteBackgrounds()
        // A failed lookup and a successful but null value both end as FAILED with
        // Result.failure(), which WorkManager does not retry.
        if (getQuoteBackgroundsResultIf.isFailure) {
            backgroundsRepository.setSyncStatus(SyncStatus.FAILED)
            return@withContext Result.failure()
        }

        val backgrounds = getQuoteBackgroundsResultIf.getOrNull()
        if (backgrounds == null) {
            backgroundsRepository.setSyncStatus(SyncStatus.FAILED)
            return@withContext Result.failure()
        }

        val migrationPreviousIds = 201

        // For ids 200, 201 and 305, only 201 and 305 are deleted. deleteBackgrounds is still
        // called when no id qualifies, with an empty list.
        backgrounds.filter { it.backgroundId >= migrationPreviousIds }
            .map { it.backgroundId }
            .let { backgroundsRepository.deleteBackgrounds(it) }

        backgroundsRepository.setSyncStatus(SyncStatus.COMPLETED)

        return@withContext Result.success()
    }
}
