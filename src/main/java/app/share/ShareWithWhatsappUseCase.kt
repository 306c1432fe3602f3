/*
 * Shares the given URI through WhatsApp by passing it to the repository and returning the
 * repository's Result unchanged.
 */
package app.share

import android.net.Uri
import domain.repository.UriRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class ShareWithWhatsappUseCase(
    private val shareRepository: UriRepository
) : ResultUseCase<ShareWithWhatsappUseCase.Params, Unit>() {

    override suspend fun run(params: Params): Result<Unit> {
        return shareRepository.shareWithWhatsapp(params.uri)
    }

    data class Params(val uri: Uri) : UseCase.Params
}
