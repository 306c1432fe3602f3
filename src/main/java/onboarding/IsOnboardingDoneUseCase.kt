/*
 * Asks the theme repository whether onboarding is finished, returning its Result to the caller
 * unchanged.
 */
package onboarding

import domain.repository.ThemeRepository
import usecase.result.ResultNoneParamsUseCase

class IsOnboardingDoneUseCase(private val onboardingRepository: ThemeRepository) : ResultNoneParamsUseCase<Boolean>() {

    override suspend fun run(): Result<Boolean> = onboardingRepository.isOnboardingDone()
}
