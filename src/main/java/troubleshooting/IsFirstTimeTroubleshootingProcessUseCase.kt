package troubleshooting

import domain.repository.FlagRepository
import usecase.result.ResultNoneParamsUseCase

/**
 * Whether the troubleshooting runs for the first time; the repository clears the flag as it answers true.
 */
class IsFirstTimeTroubleshootingProcessUseCase(
    private val troubleshootingRepository: FlagRepository
) : ResultNoneParamsUseCase<Boolean>() {
    override suspend fun run(): Result<Boolean> = troubleshootingRepository.isFirstTimeTroubleshootingProcess()
}
