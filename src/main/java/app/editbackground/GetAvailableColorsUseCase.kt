/*
 * Fetches the colors offered for text appearance from ImageRepository and returns that Result
 * unchanged, taking no parameters.
 */
package app.editbackground

import app.motivation.model.Color
import domain.repository.ImageRepository
import usecase.result.ResultNoneParamsUseCase

class GetAvailableColorsUseCase(private val textAppearanceRepository: ImageRepository) :
    ResultNoneParamsUseCase<List<Color>>() {
    override suspend fun run(): Result<List<Color>> =
        textAppearanceRepository.getAvailableColors()
}
