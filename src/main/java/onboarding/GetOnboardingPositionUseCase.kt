/*
 * Reads the onboarding position from the theme repository, handing its Result straight back to the
 * caller.
 */
package onboarding

import domain.repository.ThemeRepository
import usecase.result.ResultNoneParamsUseCase

class GetOnboardingPositionUseCase(private val onboardingRepository: ThemeRepository) : ResultNoneParamsUseCase<Int>() {

    override suspend fun run(): Result<Int> = onboardingRepository.getOnboardingPosition()
}
