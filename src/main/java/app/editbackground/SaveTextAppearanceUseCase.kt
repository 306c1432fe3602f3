/*
 * Saves a TextAppearance through ImageRepository and returns the repository's Unit Result
 * unchanged.
 */
package app.editbackground

import app.motivation.model.TextAppearance
import domain.repository.ImageRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SaveTextAppearanceUseCase(private val textAppearanceRepository: ImageRepository) :
    ResultUseCase<SaveTextAppearanceUseCase.SaveTextAppearanceParams, Unit>() {
    override suspend fun run(params: SaveTextAppearanceParams): Result<Unit> =
        textAppearanceRepository.saveTextAppearance(params.textAppearance)

    /**
     * Carries the appearance to save; as a data class it gets value-based equality and copy.
     */
    data class SaveTextAppearanceParams(val textAppearance: TextAppearance) :
        UseCase.Params
}
