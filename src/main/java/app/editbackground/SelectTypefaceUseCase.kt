package app.editbackground

import app.motivation.model.DownloadableTypeface
import app.motivation.model.Font
import domain.repository.ImageRepository
import usecase.UseCase
import usecase.result.ResultUseCase

class SelectTypefaceUseCase(private val textAppearanceRepository: ImageRepository) :
    ResultUseCase<SelectTypefaceUseCase.Params, DownloadableTypeface>() {
    override suspend fun run(params: Params): Result<DownloadableTypeface> {
        // The font is loaded before it is selected; only the selection's Result is returned to the
        // caller.
        textAppearanceRepository.loadFont(params.font)

        return textAppearanceRepository.selectTypeface(params.font)
    }

    data class Params(val font: Font) : UseCase.Params
}
