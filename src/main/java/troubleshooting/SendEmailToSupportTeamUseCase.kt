package troubleshooting

import domain.repository.FlagRepository
import usecase.UseCase
import usecase.result.ResultUseCase

/**
 * Sends the e-mail address the user left to the support team (remote "Troubleshooting" table).
 */
class SendEmailToSupportTeamUseCase(
    private val troubleshootingRepository: FlagRepository
) : ResultUseCase<SendEmailToSupportTeamUseCase.Params, Unit>() {
    override suspend fun run(params: Params): Result<Unit> = troubleshootingRepository.sendEmailToSupportTeam(params.email)

    data class Params(val email: String) : UseCase.Params
}
