/*
 * Selects a font as the current typeface: the font goes first to ImageRepository.loadFont, then to
 * selectTypeface, whose DownloadableTypeface Result is returned.
 */
package app.editbackground

import app.motivation.model.DownloadableTypeface
import app.motivation.model.Font
import domain.repository.ImageRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SelectTypefaceUseCase(private val textAppearanceRepository: ImageRepository) :
    ResultUseCase<SelectTypefaceUseCase.SelectTypefaceParams, DownloadableTypeface>() {
    override suspend fun run(params: SelectTypefaceParams): Result<DownloadableTypeface> {
        // Any value loadFont returns is not used here.
        textAppearanceRepository.loadFont(params.font)

        return textAppearanceRepository.selectTypeface(params.font)
    }

    data class SelectTypefaceParams(val font: Font) : UseCase.Params
}
