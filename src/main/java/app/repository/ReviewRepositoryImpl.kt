package app.repository

import android.app.Activity
import timber.log.Timber
import app.data.api.SettingsStore
import app.errors.ActivityAction
import app.errors.StorageException
import app.errors.ValidationException
import domain.repository.ActivityRepository

class ReviewRepositoryImpl(
    private val reviewService: ActivityAction,
    private val appConfigDataSource: SettingsStore,
): ActivityRepository {

    /**
     * The rated check runs first, so an already rated app fails with StorageException even when
     * the launch count is also too low.
     */
    private fun ensureReviewEligibility() {
        checkNotAlreadyRated()
        checkOpeningCount()
    }

    /**
     * Ensures the app hasn't been rated yet.
     * @throws StorageException if the app is already rated
     */
    private fun checkNotAlreadyRated() {
        if(isAppRated()) {
            throw StorageException("app is rated already")
        }
    }

    /**
     * Ensures the app has been opened at least 4 times.
     * @throws ValidationException if the app is launched less than 4 times
     *
     */
    private fun checkOpeningCount() {
        // Counts 0 to 3 are rejected, so the fourth launch is the first that passes.
        if(getLaunchCount() < 4) {
            throw ValidationException("the rate dialog should appear from 4th opening, current is ${getLaunchCount()}")
        }
    }

    /**
     * Gets the number of times the app has been launched.
     * @return The opening count
     */
    private fun getLaunchCount():Long = appConfigDataSource.lastSyncTime

    /**
     * Checks if the app has already been rated.
     * @return true if the app is rated, false otherwise
     */
    private fun isAppRated():Boolean = appConfigDataSource.isAppRated()


    /**
     * Ineligibility is expected and logged at info; any other exception is logged at error.
     */
    private fun logReviewError(e: Exception) {
        val isRoutineError = e is ValidationException || e is StorageException
        when {
            isRoutineError -> Timber.i(e)
            else -> Timber.e(e)
        }
    }
    override suspend fun launchReview(activity: Activity): Result<Unit> {
        // Every Exception, including ineligibility, is returned as a failure instead of being
        // thrown.
        return try {
            ensureReviewEligibility()
            reviewService.runOnActivity(activity)
            // Reached only when runOnActivity returns without throwing.
            appConfigDataSource.setAppRated(true)
            Result.success(Unit)
        } catch (error: Exception) {
            logReviewError(error)
            Result.failure(error)
        }
    }


}
