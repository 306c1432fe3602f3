/*
 * Reads the current text appearance from ImageRepository and returns its Result as is, taking no
 * parameters.
 */
package app.editbackground

import app.motivation.model.TextAppearance
import domain.repository.ImageRepository
import usecase.result.ResultNoneParamsUseCase

class GetTextAppearanceUseCase(
    private val textAppearanceRepository: ImageRepository,
) : ResultNoneParamsUseCase<TextAppearance>() {
    override suspend fun run(): Result<TextAppearance> =
        textAppearanceRepository.getTextAppearance()
}
