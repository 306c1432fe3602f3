/*
 * Downloads one background by its Int id through CounterRepository and returns the repository's
 * Result<DownloadItem> as is. The id is wrapped in DownloadBackgroundParams.
 */
package app.usecase.backgrounds

import app.motivation.model.DownloadItem
import domain.repository.CounterRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class DownloadBackgroundUseCase(
    private val downloadRepository: CounterRepository
) : ResultUseCase<DownloadBackgroundUseCase.DownloadBackgroundParams, DownloadItem>() {

    override suspend fun run(params: DownloadBackgroundParams): Result<DownloadItem> {
        return downloadRepository.downloadBackground(params.backgroundId)
    }

    data class DownloadBackgroundParams(val backgroundId: Int) : UseCase.Params
}
