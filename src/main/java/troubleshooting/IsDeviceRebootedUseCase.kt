package troubleshooting

import domain.repository.FlagRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Whether the device has been rebooted since the restart step.
 */
class IsDeviceRebootedUseCase(
    private val troubleshootingRepository: FlagRepository
) : ResultNoneParamsUseCase<Boolean>() {
    override suspend fun run(): Result<Boolean> = troubleshootingRepository.isDeviceRebooted()
}
