/*
 * Passes a Uri to the repository's shareWithInstagram call as a use case taking its input through
 * Params.
 */
package app.share

import android.net.Uri
import domain.repository.UriRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class ShareWithInstagramUseCase(
    private val shareRepository: UriRepository
) : ResultUseCase<ShareWithInstagramUseCase.Params, Unit>() {

    /**
     * The repository's Result is returned as is, so its failures reach the caller directly.
     */
    override suspend fun execute(params: ShareWithInstagramUseCase.Params): Result<Unit> =
        shareRepository.shareWithInstagram(params.uri)

    data class Params(val uri: Uri) : UseCase.Params
}
