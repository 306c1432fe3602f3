/*
 * Asks CounterRepository whether a download id is a thumbnail download and returns its
 * Result<Boolean> as is. The id here is a Long, unlike the Int background ids.
 */
package app.usecase.backgrounds

import domain.repository.CounterRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class IsThumbnailDownloadIdUseCase(
    private val downloadRepository: CounterRepository
) : ResultUseCase<IsThumbnailDownloadIdUseCase.IsThumbnailDownloadIdParams, Boolean>() {

    override suspend fun run(params: IsThumbnailDownloadIdParams): Result<Boolean> {
        return downloadRepository.isThumbnailDownload(params.downloadId)
    }

    data class IsThumbnailDownloadIdParams(val downloadId: Long) : UseCase.Params
}
