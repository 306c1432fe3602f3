package troubleshooting

import domain.repository.FlagRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Whether the user went through the restart step of the troubleshooting (so the next start returns there).
 */
class HasUserRestartedDeviceUseCase(
    private val troubleshootingRepository: FlagRepository
) : ResultNoneParamsUseCase<Boolean>() {
    override suspend fun run(): Result<Boolean> = troubleshootingRepository.hasUserRestartedDevice()
}
