/*
 * Wraps the repository's review launch as a result use case. Params carries the Activity to launch
 * it from, and the repository's Result is returned unchanged.
 */
package app.review

import android.app.Activity
import domain.repository.ActivityRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class RunReviewUseCase(
    private val reviewRepository: ActivityRepository,
) : ResultUseCase<RunReviewUseCase.Params, Unit>() {
    override suspend fun run(params: Params): Result<Unit> {
        return reviewRepository.launchReview(params.activity)
    }

    data class Params(val activity: Activity) :
        UseCase.Params
}
