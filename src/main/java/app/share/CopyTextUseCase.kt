/*
 * Exposes the repository's copyText call as a use case, taking the text through Params.
 */
package app.share

import domain.repository.UriRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class CopyTextUseCase(
    private val shareRepository: UriRepository
) : ResultUseCase<CopyTextUseCase.Params, Unit>() {

    /**
     * Returns the repository's Result unchanged, with no handling added here.
     */
    override suspend fun execute(params: CopyTextUseCase.Params): Result<Unit> =
        shareRepository.copyText(params.text)

    data class Params(val text: String) : UseCase.Params
}
