package troubleshooting

import domain.repository.FlagRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Stores whether the user went through the restart step of the troubleshooting.
 */
class SetUserRestartedDeviceUseCase(
    private val troubleshootingRepository: FlagRepository
) : ResultUseCase<SetUserRestartedDeviceUseCase.Params, Unit>() {
    override suspend fun run(params: Params): Result<Unit> = troubleshootingRepository.setUserRestartedDevice(params.restarted)

    data class Params(val restarted: Boolean) : UseCase.Params
}
