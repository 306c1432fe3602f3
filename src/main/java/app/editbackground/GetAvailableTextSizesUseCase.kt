/*
 * Returns the text sizes ImageRepository offers as a Result of integers, passed through without
 * sorting or filtering.
 */
package app.editbackground

import domain.repository.ImageRepository
import usecase.result.ResultNoneParamsUseCase

class GetAvailableTextSizesUseCase(private val textAppearanceRepository: ImageRepository) :
    ResultNoneParamsUseCase<List<Int>>() {
    override suspend fun run(): Result<List<Int>> =
        textAppearanceRepository.getAvailableTextSizes()
}
