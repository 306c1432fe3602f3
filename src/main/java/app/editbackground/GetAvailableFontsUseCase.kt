/*
 * Loads fonts from ImageRepository and returns them sorted by name; a failure is returned as is.
 */
package app.editbackground

import app.motivation.model.Font
import domain.repository.ImageRepository
import usecase.result.ResultNoneParamsUseCase

class GetAvailableFontsUseCase(private val textAppearanceRepository: ImageRepository) :
    ResultNoneParamsUseCase<List<Font>>() {
    override suspend fun run(): Result<List<Font>> = textAppearanceRepository.getAvailableFonts().map { fonts ->
        fonts.orEmpty().sortedBy { it.name }
    }
}
