package troubleshooting

import domain.repository.FlagRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Stores whether the device has been rebooted since the restart step.
 */
class SetDeviceRebootedUseCase(
    private val troubleshootingRepository: FlagRepository
) : ResultUseCase<SetDeviceRebootedUseCase.Params, Unit>() {
    override suspend fun run(params: Params): Result<Unit> = troubleshootingRepository.setDeviceRebooted(params.rebooted)

    data class Params(val rebooted: Boolean) : UseCase.Params
}
