/*
 * Records onboarding as finished through the theme repository; success or failure arrives as its
 * Result.
 */
package onboarding

import domain.repository.ThemeRepository
import usecase.result.ResultNoneParamsUseCase

class MarkOnboardingDoneUseCase(private val onboardingRepository: ThemeRepository) : ResultNoneParamsUseCase<Unit>() {

    override suspend fun run(): Result<Unit> = onboardingRepository.markOnboardingDone()
}
