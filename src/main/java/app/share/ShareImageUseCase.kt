/*
 * Shares content by its Uri through UriRepository.shareImage, returning that call's Result as is.
 */
package app.share

import android.net.Uri
import domain.repository.UriRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class ShareImageUseCase(
    private val shareRepository: UriRepository
) : ResultUseCase<ShareImageUseCase.Params, Unit>() {

    override suspend fun execute(params: ShareImageUseCase.Params): Result<Unit> =
        shareRepository.shareImage(params.uri)

    /**
     * Callers supply a ready Uri, since this class builds none itself.
     */
    data class Params(val uri: Uri) : UseCase.Params
}
