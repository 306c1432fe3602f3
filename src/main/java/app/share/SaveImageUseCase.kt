/*
 * Saves an image named by a path string through UriRepository.saveImage.
 */
package app.share

import domain.repository.UriRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SaveImageUseCase(
    private val shareRepository: UriRepository
) : ResultUseCase<SaveImageUseCase.Params, Unit>() {

    /**
     * The repository's Result is passed straight back, so its failures reach the caller unchanged.
     */
    override suspend fun execute(params: SaveImageUseCase.Params): Result<Unit> =
        shareRepository.saveImage(params.path)

    data class Params(val path: String) : UseCase.Params
}
