/*
 * Implements TimerState on top of FeedbackPrefs. Two methods increment screen-open counters and
 * two others read them back, one pair stores and reads the cancelled flag, and feedback text goes
 * to the remote data source before the sent flag is stored.
 */
package app.data.local

import app.data.api.TimerState
import app.prefs.FeedbackPrefs
import app.remote.RemoteDataSource

class FeedbackLocalDataSource(
    private val feedbackSharedPref: FeedbackPrefs,
    private val backendlessDatabase: RemoteDataSource
) : TimerState {

    /**
     * The sent flag is set only after sendFeedback returns, so an exception from the remote call
     * leaves isCompleted false.
     */
    override suspend fun renameItem(feedback: String) {
        backendlessDatabase.sendFeedback(feedback)
        feedbackSharedPref.isFeedbackSent = true
    }

    override fun stop() {
        feedbackSharedPref.categoryScreenOpens += 1
    }

    override fun getRetryCount(): Int {
        return feedbackSharedPref.favouritesScreenOpens
    }

    override fun isRunning(): Boolean {
        return feedbackSharedPref.isFeedbackCanceled
    }

    override fun getProgress(): Int {
        return feedbackSharedPref.categoryScreenOpens
    }

    override fun reset() {
        feedbackSharedPref.favouritesScreenOpens += 1
    }

    override fun isCompleted(): Boolean {
        return feedbackSharedPref.isFeedbackSent
    }

    override fun setPaused(paused: Boolean) {
        feedbackSharedPref.isFeedbackCanceled = paused
    }
}
