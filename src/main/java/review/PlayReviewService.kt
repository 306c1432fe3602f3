/*
 * Runs the Play in-app review flow on the given activity.
 */
package review

import android.app.Activity
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager
import app.errors.ActivityAction

class PlayReviewService(private val reviewManager: ReviewManager) : ActivityAction {
    override suspend fun runOnActivity(activity: Activity) {
        // The review info must come first because launchReview needs it, and this call suspends
        // until it arrives.
        val reviewInfo = reviewManager.requestReview()
        reviewManager.launchReview(activity, reviewInfo)
    }
}
