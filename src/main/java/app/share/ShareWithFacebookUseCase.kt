/*
 * Passes a Uri to the repository's shareWithFacebook call as a use case taking its input through
 * Params.
 */
package app.share

import android.net.Uri
import domain.repository.UriRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class ShareWithFacebookUseCase(
    private val shareRepository: UriRepository
) : ResultUseCase<ShareWithFacebookUseCase.Params, Unit>() {

    /**
     * The repository's Result is returned as is, so its failures reach the caller directly.
     */
    override suspend fun execute(params: ShareWithFacebookUseCase.Params): Result<Unit> =
        shareRepository.shareWithFacebook(params.uri)

    data class Params(val uri: Uri) : UseCase.Params
}
