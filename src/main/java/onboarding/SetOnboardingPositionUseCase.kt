/*
 * Saves an onboarding position through the theme repository; the position travels in Params, and
 * the repository's Result is returned directly.
 */
package onboarding

import domain.repository.ThemeRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SetOnboardingPositionUseCase(private val onboardingRepository: ThemeRepository) : ResultUseCase<SetOnboardingPositionUseCase.Params, Unit>() {

    data class Params(val position: Int) : UseCase.Params

    override suspend fun run(params: Params): Result<Unit> = onboardingRepository.setOnboardingPosition(params.position)
}
