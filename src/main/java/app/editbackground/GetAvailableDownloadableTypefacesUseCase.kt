/*
 * Loads downloadable typefaces from ImageRepository sorted by font name; a failed Result passes
 * through map unchanged.
 */
package app.editbackground

import app.motivation.model.DownloadableTypeface
import domain.repository.ImageRepository
import usecase.result.ResultNoneParamsUseCase

class GetAvailableDownloadableTypefacesUseCase(private val textAppearanceRepository: ImageRepository) :
    ResultNoneParamsUseCase<List<DownloadableTypeface>>() {
    override suspend fun run(): Result<List<DownloadableTypeface>> =
        textAppearanceRepository.getAvailableDownloadableTypefaces().map { typefaces ->
            typefaces.orEmpty().sortedBy { it.font.name }
        }
}
