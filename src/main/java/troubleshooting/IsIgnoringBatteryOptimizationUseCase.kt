package troubleshooting

import domain.repository.FlagRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Whether the system exempts the app from battery optimization.
 */
class IsIgnoringBatteryOptimizationUseCase(
    private val troubleshootingRepository: FlagRepository
) : ResultNoneParamsUseCase<Boolean>() {
    override suspend fun run(): Result<Boolean> = troubleshootingRepository.isIgnoringBatteryOptimization()
}
