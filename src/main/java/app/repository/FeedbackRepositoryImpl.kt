/*
 * Wraps a TimerState source whose flags and counters decide whether a feedback prompt should
 * appear. sendFeedback passes the text to renameItem and turns a BackendlessException into a
 * failed Result. The other mutators call setPaused, reset or stop and report success.
 * needToShowFeedback reads that same source, so its answer depends on what those calls changed.
 */
package app.repository

import app.data.api.TimerState
import app.motivation.model.ContentSection
import com.backendless.exceptions.BackendlessException
import domain.repository.NotificationRepository

class FeedbackRepositoryImpl(private val feedbackDataSource: TimerState) :
    NotificationRepository {
    override suspend fun sendFeedback(feedback: String): Result<Unit> {
        return try {
            feedbackDataSource.renameItem(feedback)
            Result.success(Unit)
        } catch (e: BackendlessException) {
            Result.failure(e)
        }
    }

    override suspend fun cancelFeedback(): Result<Unit> {
        feedbackDataSource.setPaused(true)
        return Result.success(Unit)
    }

    override suspend fun incrementFavouritesScreenOpens(): Result<Unit> {
        feedbackDataSource.reset()
        return Result.success(Unit)
    }

    override suspend fun incrementCategoryScreenOpens(): Result<Unit> {
        feedbackDataSource.stop()
        return Result.success(Unit)
    }

    override suspend fun needToShowFeedback(feed: ContentSection): Result<Boolean> {
        // True only when the source is neither completed nor running and the chosen section's
        // counter has reached 3. For example, FAVOURITES with getRetryCount() of 2 gives false.
        // Because of short-circuiting, neither counter is read once a flag rules the prompt out.
        val limit = !feedbackDataSource.isCompleted() && !feedbackDataSource.isRunning() &&
                when (feed) {
                    ContentSection.CATEGORIES -> {
                        feedbackDataSource.getProgress() >= 3
                    }

                    ContentSection.FAVOURITES -> feedbackDataSource.getRetryCount() >= 3
                }
        return Result.success(limit)
    }
}
