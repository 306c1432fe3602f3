/*
 * Runs the injected use case on the IO dispatcher, then maps its Kotlin Result: success finishes
 * the work, and any failure returns Result.retry() so WorkManager runs it again later.
 */
package com.norsavan.affirmations.data.widget

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import app.widget.usecases.SetNewQuoteToAllWidgetsUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class WidgetUpdateSchedulerWorker(
    appContext: Context,
    params: WorkerParameters,
    private val setNewQuoteToAllWidgetsUseCase: SetNewQuoteToAllWidgetsUseCase
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // CoroutineWorker defaults to Dispatchers.Default, so the use case's blocking work is
        // moved to IO here.
        return withContext(Dispatchers.IO) {
            setNewQuoteToAllWidgetsUseCase.run()
        }.fold(
            onSuccess = {
                Result.success()
            },
            onFailure = {
                Result.retry()
            }
        )
    }
}
