/*
 * Hands a URI string to ScheduleRepository.upload and returns its Result<Unit>. The string is
 * passed on as given, with no parsing or checks here.
 */
package app.usecase.backgrounds

import domain.repository.ScheduleRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class UploadBackgroundUseCase(
    private val backgroundsRepository: ScheduleRepository
) : ResultUseCase<UploadBackgroundUseCase.UploadBackgroundParams, Unit>() {

    override suspend fun run(params: UploadBackgroundParams): Result<Unit> {
        return backgroundsRepository.upload(params.uri)
    }

    data class UploadBackgroundParams(
        val uri: String
    ) : UseCase.Params
}
